/*
 * Shows a bottom sheet of funding-rate details: interval, cap and floor, estimated rate,
 * annualized rate, estimated fee and a two-colored direction line. The companion show sets the
 * title and two action buttons through BottomDialogBuilder. It also keeps the
 * FundingRateDetailData both in a field and in the arguments, then shows the sheet under a fixed
 * tag. Once the view exists, bindData takes the data through loadData and fills label and value
 * pairs, and updateData can later refresh only the value views. Clicks post a fragment result
 * under the same tag with an action code, then dismiss the sheet.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogFundingRateDetailBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors

class FundingRateDetailDialog : BaseBottomDialogV2() {

    /**
     * Display-ready strings with a sign flag for each colored value, passed through the arguments
     * Bundle by hand-written Parcelable code, so the write order and the read order in CREATOR
     * must stay the same.
     */
    @Keep
    data class FundingRateDetailData(
        val intervalText: String,
        val fundingCapFloorText: String,
        val estimatedFundingRateText: String,
        val estimatedFundingRateIsPositive: Boolean,
        val estimatedFundingRateAnnualizedText: String,
        val estimatedFundingRateAnnualizedIsPositive: Boolean,
        val estimatedFundingFeeText: String,
        val estimatedFundingFeeIsPositive: Boolean,
        val directionIsPositive: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Booleans are written as ints 1 or 0. Adding or moving a field here needs the same change
         * in createFromParcel, or later fields are read into the wrong slots.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.intervalText)
            dest.writeString(this.fundingCapFloorText)
            dest.writeString(this.estimatedFundingRateText)
            dest.writeInt(if (this.estimatedFundingRateIsPositive) 1 else 0)
            dest.writeString(this.estimatedFundingRateAnnualizedText)
            dest.writeInt(if (this.estimatedFundingRateAnnualizedIsPositive) 1 else 0)
            dest.writeString(this.estimatedFundingFeeText)
            dest.writeInt(if (this.estimatedFundingFeeIsPositive) 1 else 0)
            dest.writeInt(if (this.directionIsPositive) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FundingRateDetailData> {
            /**
             * Reads in the same order writeToParcel writes. Any nonzero int reads as true, and the
             * !! on each string throws if a null string is read at that position.
             */
            override fun createFromParcel(dest: Parcel): FundingRateDetailData {
                return FundingRateDetailData(
                    dest.readString()!!,
                    dest.readString()!!,
                    dest.readString()!!,
                    dest.readInt() != 0,
                    dest.readString()!!,
                    dest.readInt() != 0,
                    dest.readString()!!,
                    dest.readInt() != 0,
                    dest.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FundingRateDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var _binding: DialogFundingRateDetailBinding? = null
    private var data: FundingRateDetailData? = null
    /**
     * Throws if used before getContentView or after onDestroyView, so only view-lifetime code may
     * touch it.
     */
    private val binding: DialogFundingRateDetailBinding get() = _binding!!

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, data: FundingRateDetailData): FundingRateDetailDialog {
            // An already shown sheet under this tag is returned as is, and the data passed to this
            // call is not applied to it.
            val existingDialog = fragmentManager.findFragmentByTag("FundingRateDetailDialog") as? FundingRateDetailDialog
            if (existingDialog != null) {
                return existingDialog
            }

            val dialog = FundingRateDetailDialog()
            // The field gives loadData the value at once. The Bundle copy below is what a
            // recreated fragment, whose field starts out null, reads back.
            dialog.data = data

            // 2116 and 2117 are the same codes the click listeners put under result_action_code,
            // so a listener on the tag can tell the two actions apart.
            val bundle = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_contract_funding_rate"))
                .setBottomActionMode(2)
                .setPositiveWithCode(ResourceStrings.getString("ob_futures_funding_rate_history"), 2116)
                .setNegativeWithCode(ResourceStrings.getString("ob_common_learn_more_title"), 2117)
                .setCancelable(true)
                .build()
            bundle.putParcelable("arg_key_data", data)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "FundingRateDetailDialog")

            return dialog
        }
    }

    override fun getContentView(): View {
        _binding = DialogFundingRateDetailBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    /**
     * Clearing both fields lets the binding go with the view. On the next view, loadData reads the
     * data again from the arguments.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        data = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A click on titleView reports 2116 through parentFragmentManager under the dialog tag.
        // The debounced listener keeps a fast double tap from posting twice.
        titleView?.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                parentFragmentManager.setFragmentResult(
                    "FundingRateDetailDialog",
                    Bundle().apply {
                        putInt("result_action_code", 2116)
                    }
                )
                dismiss()
            }
        })

        // Same flow as above, but messageView reports 2117.
        messageView?.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                parentFragmentManager.setFragmentResult(
                    "FundingRateDetailDialog",
                    Bundle().apply {
                        putInt("result_action_code", 2117)
                    }
                )
                dismiss()
            }
        })

        bindData()
    }

    private fun loadData(): FundingRateDetailData? {
        // The field is set by show or updateData; if it is null, for example after onDestroyView
        // or recreation, the value is taken from the arguments and cached.
        if (data == null) {
            data = arguments?.let {
                // API 33 and later use the typed getParcelable overload. Older versions use the
                // untyped one with a safe cast, so a value of another type gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable<FundingRateDetailData>("arg_key_data", FundingRateDetailData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("arg_key_data") as? FundingRateDetailData
                }
            }
        }
        return data
    }

    private fun bindData() {
        // If no data can be found, every view keeps its layout default instead of throwing.
        val d = loadData() ?: return

        binding.textView12.setTextFromKey("ob_k_line_intervals")
        binding.textView13.text = d.intervalText

        binding.textView10.setTextFromKey("ob_futures_funding_rate_range")
        binding.textView11.text = d.fundingCapFloorText

        binding.textView8.setTextFromKey("ob_futures_estimated_funding_rate")
        binding.textView9.text = d.estimatedFundingRateText
        binding.textView9.setTextColor(
            ThemeColors.getColorForSign(requireContext(), d.estimatedFundingRateIsPositive)
        )

        binding.textView6.setTextFromKey("ob_futures_estimated_funding_rate_annualized")
        binding.textView7.text = d.estimatedFundingRateAnnualizedText
        binding.textView7.setTextColor(
            ThemeColors.getColorForSign(requireContext(), d.estimatedFundingRateAnnualizedIsPositive)
        )

        binding.textView4.setTextFromKey("ob_futures_estimated_funding")
        binding.textView5.text = d.estimatedFundingFeeText
        binding.textView5.setTextColor(
            ThemeColors.getColorForSign(requireContext(), d.estimatedFundingFeeIsPositive)
        )

        val directionText = buildDirectionText(d.directionIsPositive)
        binding.textView2.setTextFromKey("ob_contarct_side")
        binding.textView3.text = directionText

        binding.textView1.setTextFromKey("ob_futures_funding_detail")
    }

    /**
     * When directionIsPositive is true, the text of ob_contract_side_more comes first and
     * ob_contract_side_kong second, otherwise the reverse. Each part takes the sign color, true
     * for the first key and false for the second, around the pay separator.
     */
    private fun buildDirectionText(directionIsPositive: Boolean): SpannableString {
        val shortText = ResourceStrings.getString("ob_contract_side_kong")
        val longText = ResourceStrings.getString("ob_contract_side_more")
        val paySeparatorText = ResourceStrings.getString("ob_common_pay")

        val firstText = if (directionIsPositive) longText else shortText
        val secondText = if (directionIsPositive) shortText else longText

        val full = TextUtil.wrapLtr("$firstText $paySeparatorText $secondText")
        val spannable = SpannableString(full)

        val shortColor = ThemeColors.getColorForSign(requireContext(), false)
        val longColor = ThemeColors.getColorForSign(requireContext(), true)

        // Span offsets assume one character ahead of firstText in the wrapped string. So the first
        // span runs from 1 to firstText.length + 1, end exclusive.
        val firstEnd = firstText.length + 1

        // That is 1 leading char + firstText + space + separator + space. With a 4-char firstText
        // and a 3-char separator, the first span is 1 to 5, the separator sits at 6 to 8, and
        // secondStart is 4 + 2 + 3 + 1 = 10.
        val secondStart = firstText.length + 2 + paySeparatorText.length + 1
        val secondEnd = secondStart + secondText.length

        // The color is picked by comparing the text, not the flag, so each side keeps its own
        // color whichever comes first.
        val firstColor = if (firstText == shortText) shortColor else longColor
        val secondColor = if (secondText == shortText) shortColor else longColor

        spannable.setSpan(
            ForegroundColorSpan(firstColor),
            1,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(secondColor),
            secondStart,
            secondEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    fun updateData(newData: FundingRateDetailData) {
        // Calls made before the view exists or after it is destroyed do nothing, and the new data
        // is not stored.
        if (_binding == null) return
        // Storing the data keeps later reads through loadData on this instance in step with what
        // is shown.
        this.data = newData

        binding.textView9.text = newData.estimatedFundingRateText
        binding.textView9.setTextColor(
            ThemeColors.getColorForSign(requireContext(), newData.estimatedFundingRateIsPositive)
        )

        binding.textView7.text = newData.estimatedFundingRateAnnualizedText
        binding.textView7.setTextColor(
            ThemeColors.getColorForSign(requireContext(), newData.estimatedFundingRateAnnualizedIsPositive)
        )

        binding.textView5.text = TextUtil.wrapLtr(newData.estimatedFundingFeeText)
        binding.textView5.setTextColor(
            ThemeColors.getColorForSign(requireContext(), newData.estimatedFundingFeeIsPositive)
        )

        // Labels and the interval and cap/floor values are not touched here. Only the sign-colored
        // values and the direction line change.
        val directionText = buildDirectionText(newData.directionIsPositive)
        binding.textView3.text = directionText
    }
}
