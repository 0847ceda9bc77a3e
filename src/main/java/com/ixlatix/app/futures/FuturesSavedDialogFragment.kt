/*
 * Shows a confirmation dialog with three USDT amounts: a rate and two bonus values, passed in as
 * string arguments. The companion show() builds the base arguments with MessageDialogBuilder, adds
 * the three amounts and shows the dialog under a fixed tag. onViewCreated reads the amounts back
 * and hides the row of any amount that is empty or equals DecimalUtils.ZERO_VALUE. getContentView
 * creates the binding and onDestroyView clears it, so binding() only works between those two
 * calls.
 */
package com.ixlatix.app.futures

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.ResourceStrings
import builder.MessageDialogBuilder
import com.ixlatix.client.databinding.DialogFuturesSavedBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import com.ixlatix.utilslib.DecimalUtils
import views.ViewVisibility

class FuturesSavedDialogFragment : BaseCenterDialog() {

    private var binding: DialogFuturesSavedBinding? = null

    /**
     * Throws if called before getContentView or after onDestroyView, because the backing field is
     * null then.
     */
    private fun binding(): DialogFuturesSavedBinding = binding!!

    override fun getContentView(): View {
        binding = DialogFuturesSavedBinding.inflate(LayoutInflater.from(requireContext()))
        return binding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()

        binding.labelFour.setTextFromKey("ob_futures_save_rate_desc")
        binding.labelThree.setTextFromKey("ob_futures_save_fee_rate")
        binding.labelOne.setTextFromKey("ob_futures_save_bonus")
        binding.labelTwo.setTextFromKey("ob_futures_save_last_bonus")

        val rate = requireArguments().getString(ARG_SAVED_RATE)
        // An empty or zero rate hides both its value group and the description label labelFour;
        // the other amounts hide only their group.
        if (TextUtils.isEmpty(rate) || rate == DecimalUtils.ZERO_VALUE) {
            ViewVisibility.hide(binding.groupThree)
            ViewVisibility.hide(binding.labelFour)
        }
        // Each amount is set to scale 4 and given a USDT suffix, and this happens even when its
        // row was hidden above.
        binding.valueThree.setScale(4)
        binding.valueThree.setValueWithSuffix(rate.toString(), "USDT", true)

        val bonus = requireArguments().getString(ARG_SAVED_BONUS)
        if (TextUtils.isEmpty(bonus) || bonus == DecimalUtils.ZERO_VALUE) {
            ViewVisibility.hide(binding.groupOne)
        }
        binding.valueOne.setScale(4)
        binding.valueOne.setValueWithSuffix(bonus.toString(), "USDT", true)

        val lastBonus = requireArguments().getString(ARG_SAVED_LAST_BONUS)
        if (TextUtils.isEmpty(lastBonus) || lastBonus == DecimalUtils.ZERO_VALUE) {
            ViewVisibility.hide(binding.groupTwo)
        }
        binding.valueTwo.setScale(4)
        binding.valueTwo.setValueWithSuffix(lastBonus.toString(), "USDT", true)

        val positiveButton = getPositiveButton()
        ViewVisibility.highlight(positiveButton)
        positiveButton.setTextFromKey("ob_common_confirm")
        // The confirm button only dismisses the dialog; no result is passed back to the caller.
        positiveButton.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_SAVED_RATE = "arg_futures_saved_rate"
        private const val ARG_SAVED_BONUS = "arg_futures_saved_bonus"
        private const val ARG_SAVED_LAST_BONUS = "arg_futures_saved_last_bonus"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, rate: String, bonus: String, lastBonus: String) {
            val tag = "FuturesSavedDialogFragment"
            // Returns early when a fragment with this tag is already attached, so repeated calls
            // don't stack duplicate dialogs.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val dialog = FuturesSavedDialogFragment()
            val args = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_futures_save_pop_title"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setActionMode(3)
                .getArgs()
            args.putString(ARG_SAVED_RATE, rate)
            args.putString(ARG_SAVED_BONUS, bonus)
            args.putString(ARG_SAVED_LAST_BONUS, lastBonus)
            // The arguments are attached before show(), so onViewCreated can read them through
            // requireArguments().
            dialog.applyArguments(args)
            dialog.show(fragmentManager, tag)
        }
    }
}
