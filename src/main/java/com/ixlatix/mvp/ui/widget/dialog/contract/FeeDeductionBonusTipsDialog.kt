/*
 * Shows a center dialog with a fee-deduction notice line and a caller-supplied message, and
 * reports which button was pressed. show skips creating a dialog when any fragment already holds
 * the "ImportantCenterDialog" tag. onViewCreated fills the message from the arguments, caps the
 * scroll area's height once after layout, and wires both buttons. Each button closes the dialog
 * and posts the arguments bundle, with an action code of 1 or 2 added, to the parent fragment
 * manager under that same tag.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogContractFeeDeductionTipsBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import views.DimenUtils

class FeeDeductionBonusTipsDialog : BaseCenterDialog() {
    private var binding: DialogContractFeeDeductionTipsBinding? = null

    companion object {
        fun show(fragmentManager: FragmentManager, args: Bundle) {
            // The check matches the tag only, so any fragment already holding it, of any class,
            // blocks this dialog.
            if (fragmentManager.findFragmentByTag("ImportantCenterDialog") != null) {
                return
            }
            val dialog = FeeDeductionBonusTipsDialog()
            dialog.applyArguments(args)
            dialog.setActionMode(3)
            dialog.show(fragmentManager, "ImportantCenterDialog")
        }
    }

    /**
     * Converts 16dp to pixels for the current screen density.
     */
    override fun getContentTopMargin(): Int {
        return DimenUtils.dpToPx(16)
    }

    override fun getContentView(): View {
        binding = DialogContractFeeDeductionTipsBinding.inflate(layoutInflater)
        return binding!!.getRoot()
    }

    /**
     * The binding is cleared after super returns; any later use of binding!! would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        val message = b.fontText
        // A CharSequence is read, so styled text and spans in the argument stay intact;
        // LinkMovementMethod below lets clickable spans react to taps.
        message.setText(requireArguments().getCharSequence("arg_message"))
        // Vertical centering is always added to the chosen gravity.
        val gravity = requireArguments().getInt("arg_message_gravity", Gravity.START)
        // For example, the default START becomes START with CENTER_VERTICAL added.
        message.setGravity(gravity or Gravity.CENTER_VERTICAL)
        message.setMovementMethod(LinkMovementMethod.getInstance())

        b.noticeStatusView.setTexts(null, ResourceStrings.getString("ob_futures_fee_deduct_tips"))

        // Added on each view creation; the listener removes itself on its first call.
        b.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(HeightLimitListener(b, this))

        getPositiveButton().setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                this@FeeDeductionBonusTipsDialog.dismiss()
                val parentFragmentManager = this@FeeDeductionBonusTipsDialog.getParentFragmentManager()
                val bundle = this@FeeDeductionBonusTipsDialog.requireArguments()
                // The code is written into the dialog's own arguments bundle, which is also
                // posted, so the listener gets every original argument plus "result_action_code".
                bundle.putInt("result_action_code", 1)
                parentFragmentManager.setFragmentResult("ImportantCenterDialog", bundle)
            }
        })
        getNegativeButton().setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                this@FeeDeductionBonusTipsDialog.dismiss()
                val parentFragmentManager = this@FeeDeductionBonusTipsDialog.getParentFragmentManager()
                val bundle = this@FeeDeductionBonusTipsDialog.requireArguments()
                bundle.putInt("result_action_code", 2)
                parentFragmentManager.setFragmentResult("ImportantCenterDialog", bundle)
            }
        })
    }

    /**
     * 限制内容区域高度不超过屏幕高度的 70%
     */
    class HeightLimitListener(
        private val binding: DialogContractFeeDeductionTipsBinding,
        private val dialog: FeeDeductionBonusTipsDialog
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Runs once after the first layout pass, when the scroll view has a measured height to
         * compare.
         */
        override fun onGlobalLayout() {
            binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            val screenHeight = dialog.getResources().getDisplayMetrics().heightPixels
            // For example, a screen 2400 pixels tall gives a cap of 1680; a shorter content area
            // is left as it is, since the height is only ever lowered.
            val maxHeight = (screenHeight * 0.7).toInt()
            if (binding.scrollView.getHeight() > maxHeight) {
                val lp = binding.scrollView.getLayoutParams()
                lp.height = maxHeight
                binding.scrollView.setLayoutParams(lp)
            }
        }
    }
}
