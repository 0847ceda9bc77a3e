/*
 * Shows a help panel for one futures order type, chosen by the integer passed to newInstance and
 * stored in the fragment arguments. onViewCreated reads that key once and fills in the title,
 * description, example image and a row of icon-labelled tips in a FlexboxLayout. Most tip labels
 * reuse the same indicator icon, and some are recoloured with the ui_market_f4 theme colour.
 * buildDescription supplies a two-part styled title for some types. The "know more" link opens a
 * web page through openHelpPage.
 */
package com.ixlatix.mvp.ui.fragment.futures

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors
import app.urls.SupportUrls
import com.ixlatix.app.webview.WebActivity
import com.google.android.flexbox.FlexboxLayout
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutFuturesEntrustIntroBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.uicomponents.text.FontTextView
import views.DimenUtils

class FuturesEntrustIntroductionFragment :
    BaseBindingFragment<BaseViewModel, LayoutFuturesEntrustIntroBinding>() {

    private val binding: LayoutFuturesEntrustIntroBinding
        get() = viewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. A missing key
        // reads as 0, which is CONTENT_LIMIT. A value matching no branch below leaves the title,
        // image and tip row unset, and only the link is configured.
        val contentKey = requireArguments().getInt(KEY_CONTENT)
        when (contentKey) {
            // Limit orders show the coloured title and two tips. The second tip is tinted so it
            // can be told apart from the current-price tip even though both use the same icon.
            CONTENT_LIMIT -> {
                binding.tvTitle.text = buildDescription()
                binding.ttTwo.setTextFromKey("ob_contract_limit_price_tips")
                binding.ivExampleImage.setImageResource(R.mipmap.ic_futures_entrust_guide_limit)

                // Tips are appended in order, so the order of addView calls is the left-to-right
                // order in the flex row.
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextAppearance(R.style.FutureOrderGridContent)
                    setTextFromKey("ob_futures_entrust_tip_current_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_limit_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                    // The tint recolours only the compound drawable, not the text, and untinted
                    // tips keep the drawable's own colours.
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(
                            requireContext(),
                            com.futures.futures.R.attr.ui_market_f4)
                    )
                })
            }
            // Market orders use the plain illustration text without the red example suffix, and
            // show a single tinted tip.
            CONTENT_MARKET -> {
                binding.tvTitle.setTextFromKey("ob_common_illustration")
                binding.ttTwo.setTextFromKey("ob_contract_market_price_tips")
                binding.ivExampleImage.setImageResource(R.mipmap.ic_futures_entrust_guide_market)
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_current_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(
                            requireContext(),
                            com.futures.futures.R.attr.ui_market_f4)
                    )
                })
            }
            // Plan orders show three tips. The third uses the limit/market icon instead of the
            // indicator.
            CONTENT_PLAN -> {
                binding.tvTitle.setTextFromKey("ob_common_illustration")
                binding.ttTwo.setTextFromKey("ob_contract_planorder_poptips_new")
                binding.ivExampleImage.setImageResource(R.mipmap.ic_futures_entrust_guide_plan)
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_current_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_limit_price_1")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(
                            requireContext(),
                            com.futures.futures.R.attr.ui_market_f4)
                    )
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_limit_price_2")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_limit_market,
                        0,
                        0,
                        0
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(
                            requireContext(),
                            com.futures.futures.R.attr.ui_market_f4
                        )
                    )
                })
            }
            // Trailing orders show four tips, with the second and fourth tinted. The last two use
            // the limit/market icon.
            CONTENT_TRACK -> {
                binding.tvTitle.text = buildDescription()
                binding.ttTwo.setTextFromKey("ob_future_track_order_introduce")
                binding.ivExampleImage.setImageResource(R.mipmap.ic_futures_entrust_guide_track)
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_current_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_futures_entrust_tip_indicator, 0, 0, 0)
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_activate_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_futures_entrust_tip_indicator, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(requireContext(), com.futures.futures.R.attr.ui_market_f4)
                    )
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_callback_rate")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_futures_entrust_tip_limit_market, 0, 0, 0)
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_market_min_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_futures_entrust_tip_limit_market, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(requireContext(), com.futures.futures.R.attr.ui_market_f4)
                    )
                })
            }
            // Post-only orders use the same title style and tip set as limit orders, with a
            // different description and image.
            CONTENT_POST_ONLY -> {
                binding.tvTitle.text = buildDescription()
                binding.ttTwo.setTextFromKey("ob_contract_postonly_tips")
                binding.ivExampleImage.setImageResource(R.mipmap.ic_futures_entrust_guide_post_only)
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_current_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_limit_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(
                            requireContext(),
                            com.futures.futures.R.attr.ui_market_f4
                        )
                    )
                })
            }
            // Risk-based sizing shows the untinted current-price tip plus a tinted tip that uses
            // the limit/market icon.
            CONTENT_RISK -> {
                binding.tvTitle.text = buildDescription()
                binding.ttTwo.setTextFromKey("ob_futures_risk_based_sizing_intro")
                binding.ivExampleImage.setImageResource(R.mipmap.ic_futures_entrust_guide_risk)
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_current_price")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_indicator,
                        0,
                        0,
                        0
                    )
                })
                binding.flexboxLayout.addView(createTipView().apply {
                    setTextFromKey("ob_futures_entrust_tip_limit_price_1")
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_futures_entrust_tip_limit_market,
                        0,
                        0,
                        0
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ThemeColors.getColorStateList(
                            requireContext(),
                            com.futures.futures.R.attr.ui_market_f4
                        )
                    )
                })
            }
        }
        // Runs for every content key, including ones that matched no branch.
        binding.ttThree.setTextFromKey("ob_know_more")
        binding.ttThree.bindClick { openHelpPage() }
    }

    /**
     * Joins the illustration and example-for-buy strings. Only the suffix gets the red colour and
     * the f_13 size, because both spans start at prefix.length and end at the full length. For
     * example, a 4-character prefix and a 6-character suffix give spans over 4 to 10. With
     * EXCLUSIVE_EXCLUSIVE, text inserted at either edge later would not pick up the styling.
     */
    private fun buildDescription(): CharSequence {
        val prefix = ResourceStrings.getString("ob_common_illustration")
        val suffix = ResourceStrings.getString("ob_common_example_for_buy")
        return SpannableStringBuilder().apply {
            append(prefix)
            append(suffix)
            setSpan(
                ForegroundColorSpan(
                    ThemeColors.getColor(requireContext(), com.futures.futures.R.attr.ui_red)
                ),
                prefix.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // getDimension returns pixels as a float that toInt truncates. The single-argument
            // AbsoluteSizeSpan treats the size as pixels.
            setSpan(
                AbsoluteSizeSpan(
                    requireContext().resources.getDimension(R.dimen.f_13).toInt()
                ),
                prefix.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Each tip is a new view with the shared text appearance, 4 of DimenUtils.dp spacing to its
     * icon and a 12 of DimenUtils.dp end margin that separates it from the next tip in the flex
     * row. requireContext means this may only be called while the fragment is attached.
     */
    private fun createTipView(): FontTextView {
        return FontTextView(requireContext()).apply {
            setTextAppearance(R.style.FutureOrderGridContent)
            compoundDrawablePadding = DimenUtils.dp(4)
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = DimenUtils.dp(12)
            }
        }
    }

    /**
     * Opens the contract introduction URL in WebActivity under the entrust-type intro title.
     */
    private fun openHelpPage() {
        val url = SupportUrls.contractIntroductionUrl()
        val title = ResourceStrings.getString("ob_contract_entrust_type_intro_title")
        WebActivity.start(requireContext(), title, url)
    }

    /**
     * The content values are not contiguous, and the branches in onViewCreated match these exact
     * numbers. KEY_CONTENT must be the same key that newInstance writes and onViewCreated reads.
     */
    companion object {
        const val KEY_CONTENT = "content_key"
        const val CONTENT_LIMIT = 0
        const val CONTENT_MARKET = 1
        const val CONTENT_PLAN = 2
        const val CONTENT_POST_ONLY = 4
        const val CONTENT_RISK = 10
        const val CONTENT_TRACK = 5

        /**
         * Stores the content key in a fresh arguments Bundle so it is available again in
         * onViewCreated, including after the fragment is recreated from its arguments.
         */
        fun newInstance(contentKey: Int): FuturesEntrustIntroductionFragment {
            return FuturesEntrustIntroductionFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CONTENT, contentKey)
                }
            }
        }
    }
}
