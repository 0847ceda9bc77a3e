/*
 * Shows a centered dialog describing the reward of a task coupon: its type, its amount with
 * currency and, except for USDT vouchers, how many days it stays valid. showDialog flattens the
 * coupon's fields into the arguments, and onViewCreated reads them back into six text views. Each
 * key must therefore be written and read with the same type.
 */
package com.ixlatix.app.futures.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogTaskCouponRewardBinding
import com.ixlatix.mvvm.net.response.TaskCouponItem
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import com.ixlatix.utilslib.DataGuard
import com.ixlatix.utilslib.DecimalUtils
import views.ViewVisibility

class TaskCouponRewardDialog : BaseCenterDialog() {

    private var _binding: DialogTaskCouponRewardBinding? = null
    private val binding get() = _binding!!

    override fun getContentView(): View {
        _binding = DialogTaskCouponRewardBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the layout is left unfilled.
        val args = arguments ?: return
        // Each value is read as nullable, and each use supplies its own fallback.
        val rewardType = args.getString(ARG_REWARD_TYPE)
        val rewardDeductRatio = args.getString(ARG_REWARD_DEDUCT_RATIO)
        val rewardAmount = args.getString(ARG_REWARD_AMOUNT)
        val currency = args.getString(ARG_CURRENCY)
        val rewardValidDays = args.getInt(ARG_REWARD_VALID_DAYS, 0)
        // Only the voucher type "USDT_VOUCHER" hides the validity rows. A missing type shows them.
        val hideValidity = args.getString(ARG_VOUCHER_TYPE) == "USDT_VOUCHER"

        with(binding) {
            noticeStatus.setTexts(ResourceStrings.getString("ob_future_task_reward_notice"), null)
            textOne.text = ResourceStrings.getString("ob_future_task_reward_type")
            textTwo.text = getRewardText(rewardType, rewardDeductRatio)
            textThree.text = ResourceStrings.getString("ob_future_task_reward_amount")
            // A missing amount is passed as "0" and a missing currency shows as USDT. The amount
            // goes through DataGuard.decrypt before display, giving a line like "+<amount> USDT".
            textFour.text = "+${DataGuard.decrypt(rewardAmount ?: "0", false)} ${currency ?: "USDT"}"

            ViewVisibility.setVisible(textFive, !hideValidity)
            ViewVisibility.setVisible(textSix, !hideValidity)

            if (!hideValidity) {
                textFive.text = ResourceStrings.getString("ob_contarct_avaliability_time")
                textSix.text = getValidityText(rewardValidDays)
            }
        }
    }

    private fun getRewardText(rewardType: String?, rewardDeductRatio: String?): String {
        // Unknown or missing types give an empty string. The two ratio types pass the ratio and
        // "100" to multiplyStripped, then convert with BigDecimal.toInt, which drops any fraction.
        // A result of 15.5 therefore shows as "15%" before the type's own label.
        return when (rewardType) {
            "USDT" -> ResourceStrings.getString("ob_future_coupon_usdt_voucher")
            "BONUS" -> ResourceStrings.getString("ob_future_bonus")
            "LAST_BONUS" -> "${DecimalUtils.toBigDecimal(DecimalUtils.multiplyStripped(DecimalUtils.toBigDecimal(rewardDeductRatio).toPlainString(), "100")).toInt()}% ${ResourceStrings.getString("ob_bonus_later_deduction")}"
            "FEE_TOKEN" -> "${DecimalUtils.toBigDecimal(DecimalUtils.multiplyStripped(DecimalUtils.toBigDecimal(rewardDeductRatio).toPlainString(), "100")).toInt()}% ${ResourceStrings.getString("ob_contract_fee_deduction_bonus")}"
            else -> ""
        }
    }

    private fun getValidityText(rewardValidDays: Int): String {
        // Zero, negative or missing days (read as 0) leave the validity value empty, while its
        // label above still shows.
        return if (rewardValidDays > 0) {
            ResourceStrings.formatString("ob_plan_entrust_validity_day", rewardValidDays.toString())
        } else {
            ""
        }
    }

    companion object {
        private const val ARG_REWARD_TYPE = "key_reward_type"
        private const val ARG_REWARD_DEDUCT_RATIO = "key_reward_deduct_ratio"
        private const val ARG_REWARD_AMOUNT = "key_reward_amount"
        private const val ARG_CURRENCY = "key_currency"
        private const val ARG_EXPIRED_TIME = "key_expired_time"
        private const val ARG_REWARD_VALID_DAYS = "key_reward_valid_days"
        private const val ARG_VOUCHER_TYPE = "key_voucher_type"
        private const val TAG = "TaskCouponRewardDialog"

        fun showDialog(fragmentManager: FragmentManager, item: TaskCouponItem) {
            // Returns without showing when a fragment with this tag is already in the manager.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            val dialog = TaskCouponRewardDialog()
            val args = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_future_task_reward"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setCancelable(true)
                .args
            args.putString(ARG_REWARD_TYPE, item.rewardType)
            args.putString(ARG_REWARD_DEDUCT_RATIO, item.rewardDeductRatio)
            args.putString(ARG_REWARD_AMOUNT, item.rewardAmount)
            args.putString(ARG_CURRENCY, item.currency)
            args.putLong(ARG_EXPIRED_TIME, item.expiredTime)
            args.putInt(ARG_REWARD_VALID_DAYS, item.rewardValidDays)
            args.putString(ARG_VOUCHER_TYPE, item.type)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }
}
