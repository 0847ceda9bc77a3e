/*
 * Binds one futures voucher card in a RecyclerView and forwards its clicks to a
 * VoucherActionListener. The click listeners are set once in init and read the VoucherListDto from
 * each view's tag, so bind must tag those views with the current item for a recycled holder to
 * report the right voucher. bind fills the texts, then bindVoucherDetails sets per-type visibility
 * and the card gradient, bindPositionBadge sets the long/short badge, and bindStyle applies
 * colors. The colors depend on whether all of the voucher's futures symbols are delisted. The from
 * value picks the button text and which controls show.
 */
package com.ixlatix.app.futures

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemFuturesVoucherBinding
import com.ixlatix.mvvm.net.response.VoucherListDto
import app.ui.helpers.setTextFromKey
import app.popup.TooltipPopup
import app.theme.ThemeColors
import views.DimenUtils
import views.ViewVisibility

/**
 * from selects the display mode. 1 gives the confirm-use text and hides the type icon. 2 and 3
 * show the usage-record link, and 3 also shows only the under-protection label, with the main
 * button disabled and the side buttons hidden.
 */
class VoucherViewHolder(
    private val binding: ItemFuturesVoucherBinding,
    private val callback: VoucherActionListener?,
    private val from: Int,
) : RecyclerView.ViewHolder(binding.getRoot()) {
    interface VoucherActionListener {
        fun onVoucherClick(item: VoucherListDto)
        fun onUseClick(item: VoucherListDto)
        fun onVoucherTypeClick(voucherType: String)
        fun onUseTipsClick(useTips: String)
        fun onUsageRecordClick(voucherId: String)
    }

    init {
        // 标题（适用合约）点击
        binding.labelText.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                // The item comes from the tag set in bind, so the click reports the voucher most
                // recently bound to this holder.
                val item = v.getTag() as VoucherListDto
                if (callback != null) callback.onVoucherClick(item)
            }
        })

        // 立即使用
        binding.buttonRight.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                if (callback != null) callback.onUseClick(item)
            }
        })

        // 杠杆倍数说明提示
        binding.buttonLeft.setOnClickListener(TipClickListener())

        // 券种点击
        binding.iconImg.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                val voucherType = item.voucherType
                if (voucherType != null && callback != null) {
                    callback.onVoucherTypeClick(voucherType)
                }
            }
        })

        // 使用记录
        binding.merchantPathText2.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                val id = item.id
                if (id != null && callback != null) {
                    callback.onUsageRecordClick(id)
                }
            }
        })

        // 使用规则/说明（用于交易券提示）
        binding.merchantPathText.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                // Returns early on empty tips, so the callback is never given an empty string.
                val useTips: String = item.getUseTips(item)
                if (useTips.isEmpty()) return
                if (callback != null) {
                    callback.onUseTipsClick(useTips)
                }
            }
        })
    }

    fun bind(item: VoucherListDto) {
        ViewVisibility.setDimensions(binding.profitTxt,
            itemView.getContext().getResources()
                .getDimension(R.dimen.futures_voucher_card_height_common).toInt(),
            DimenUtils.dpToPx(44),
            1
        )
        binding.profitTxt.setText(item.lastAmount)
        binding.merchantPathText.setText(item.currency)

        // 标题/适用合约
        binding.labelText.setTag(item)
        // Vouchers valid for all pairs show the all-pairs label with no underline and a disabled
        // label. This way onVoucherClick fires only for vouchers limited to designated contracts.
        if (item.supportAll) {
            binding.labelText.setTextFromKey("ob_contract_coupons_cell_avaliable_allpairs")
            binding.labelText.underlineWidth = 0f
            binding.labelText.setEnabled(false)
        } else {
            binding.labelText.setTextFromKey("ob_contract_coupons_cell_only_designated")
            binding.labelText.underlineWidth = DimenUtils.dpToPx(1f)
            binding.labelText.setEnabled(true)
        }

        // 副标题（由截止时间拼装）
        val deadlineText: String = TextUtil.concat(
            ResourceStrings.getString("ob_contract_coupons_cell_deadline"),
            DateUtils.formatDateTimeDots(item.expireTime)
        )
        binding.logText.setText(deadlineText)

        // 主按钮文案
        if (item.isAllFuturesSymbolsDelisted()) {
            binding.buttonRight.setEnabled(false)
        } else {
            binding.buttonRight.setEnabled(true)
            if (from == 1) {
                binding.buttonRight.setTextFromKey("ob_contract_coupon_confirm_use")
                ViewVisibility.hide(binding.iconImg)
            } else {
                binding.buttonRight.setTextFromKey("ob_contract_coupons_cell_to_use")
                ViewVisibility.show(binding.iconImg)
            }
        }

        // ====== 绑定标签 ======
        binding.buttonRight.setTag(item)
        binding.merchantPathText2.setTag(item)
        binding.merchantPathText.setTag(item)
        binding.iconImg.setTag(item)

        // Order matters. bindPositionBadge runs after updateButtonVisibility and sets
        // buttonMiddle's visibility again from positionType alone. bindStyle runs last, so its
        // text styles override earlier colors, and on the delisted path it replaces the per-type
        // gradient.
        bindVoucherDetails(item)
        bindPositionBadge(item.positionType)
        bindStyle(item)
    }

    /* ================== 内部方法 ================== */
    private fun bindStyle(item: VoucherListDto) {
        // The flag is true when all of the voucher's futures symbols are delisted; that case goes
        // to applyActiveStyle.
        val active = item.isAllFuturesSymbolsDelisted()
        if (active) {
            applyActiveStyle()
        } else {
            applyInactiveStyle()
        }
    }

    /**
     * Resolves colors from theme attributes and sets the delisted gradient. It tints texts, the
     * type icon and the label underline with the link color, and tints the main button background
     * with the error color.
     */
    private fun applyActiveStyle() {
        val ctx: Context = this.itemView.getContext()
        // 文本主色: futures_card_link_text
        val textColor: Int = ThemeColors.resolveAttr(ctx, R.attr.futures_card_link_text)
        // 危险色: futures_error
        val dangerColor: Int =
            ThemeColors.resolveAttr(ctx, R.attr.futures_error)

        // 全部合约已下线时的卡片渐变
        val gradientStart = ContextCompat.getColor(ctx, R.color.contract_voucher_active_gradient_start)
        val gradientEnd = ContextCompat.getColor(ctx, R.color.contract_voucher_active_gradient_end)
        binding.cardView.setGradientColors(gradientStart, gradientEnd)
        binding.profitTxt4.setTextColor(textColor)
        ImageViewCompat.setImageTintList(
            binding.iconImg,
            ColorStateList.valueOf(textColor)
        )

        val activeTextView = binding.labelText
        activeTextView.setTextColor(textColor)
        activeTextView.setUnderLineColor(textColor)

        binding.logText.setTextColor(textColor)

        binding.merchantPathText2.setTextColor(textColor)

        val share = binding.buttonRight
        ViewCompat.setBackgroundTintList(
            share,
            ColorStateList.valueOf(dangerColor)
        )
        share.setTextColor(textColor)
    }

    /**
     * Applies text appearances from styles rather than single colors, which also resets size and
     * weight, and gives the button neutral colors. It leaves the card gradient alone, so the
     * per-type gradient from bindVoucherDetails stays.
     */
    private fun applyInactiveStyle() {
        val ctx: Context = this.itemView.getContext()
        val linkColorStr: Int =
            ThemeColors.resolveAttr(ctx, R.attr.futures_text_secondary)
        val dangerColorStr: Int = ThemeColors.resolveAttr(ctx, R.attr.color_font)

        binding.profitTxt4.setTextAppearance(R.style.futures_text_bold)
        ImageViewCompat.setImageTintList(
            binding.iconImg,
            ColorStateList.valueOf(dangerColorStr)
        )

        val inactiveTextView = binding.labelText
        inactiveTextView.setTextAppearance(R.style.SF_FuturesTextBody)
        inactiveTextView.setUnderLineColor(linkColorStr)

        binding.logText.setTextAppearance(R.style.futures_text_secondary)

        binding.merchantPathText2.setTextAppearance(R.style.SF_FuturesTextTitle2)

        val share = binding.buttonRight
        val shareBg: ColorStateList? =
            ContextCompat.getColorStateList(ctx, R.color.surface_neutral_normal)

        ViewCompat.setBackgroundTintList(share, shareBg)
        share.setTextColor(
            ContextCompat.getColorStateList(
                ctx,
                R.color.font_neutral_on_surface_floating
            )
        )
    }

    private fun updateButtonVisibility(item: VoucherListDto) {
        // 使用记录仅在 from 为 2 或 3 时可见
        ViewVisibility.setVisibleIf(
            binding.merchantPathText2,
            from == 2 || from == 3
        )

        // from 为 3 时只显示保护中标签
        if (from == 3) {
            ViewVisibility.show(binding.profitTxt3)
            ViewVisibility.hide(binding.profitTxt2)
            ViewVisibility.disable(binding.buttonRight)
            ViewVisibility.hide(binding.buttonLeft)
            ViewVisibility.hide(binding.buttonMiddle)
            return
        }

        // Single vouchers show the main button. Common vouchers and the loss coverage bonus show
        // the auto-use label and disable the button. An unknown type leaves every view as the
        // previous binding left it.
        val type = item.voucherType
        when (type) {
            "SINGLE_LOSS_ALLOWANCE_VOUCHER", "SINGLE_LIQUIDATION_VOUCHER" -> {
                ViewVisibility.show(binding.buttonRight)
                ViewVisibility.hide(binding.profitTxt3)
                ViewVisibility.hide(binding.profitTxt2)
                ViewVisibility.hide(binding.buttonLeft)
                ViewVisibility.hide(binding.buttonMiddle)
            }

            "COMMON_LIQUIDATION_VOUCHER", "COMMON_LOSS_ALLOWANCE_VOUCHER", "LOSS_COVERAGE_BONUS" -> {
                ViewVisibility.show(binding.profitTxt2)
                ViewVisibility.hide(binding.profitTxt3)
                ViewVisibility.disable(binding.buttonRight)
                ViewVisibility.hide(binding.buttonLeft)
                ViewVisibility.hide(binding.buttonMiddle)
            }

            "POSITION_BONUS" -> {
                ViewVisibility.show(binding.buttonRight)
                ViewVisibility.hide(binding.profitTxt3)
                ViewVisibility.hide(binding.profitTxt2)
                ViewVisibility.hide(binding.merchantPathText2)

                val bonusType = item.type
                // A POSITION_BONUS whose type is neither NORMAL nor FIXED leaves buttonLeft and
                // buttonMiddle unchanged.
                if ("NORMAL" == bonusType) {
                    ViewVisibility.show(binding.buttonLeft)
                    ViewVisibility.hide(binding.buttonMiddle)
                } else if ("FIXED" == bonusType) {
                    ViewVisibility.show(binding.buttonLeft)
                    ViewVisibility.show(binding.buttonMiddle)
                }
            }

            else -> {}
        }

        // 若该券所有适用合约都已下线，优先显示“已下线”按钮文案
        if (item.isAllFuturesSymbolsDelisted()) {
            ViewVisibility.show(binding.buttonRight)
            binding.buttonRight.setTextFromKey("ob_contract_coupons_delisted")
            ViewVisibility.hide(binding.profitTxt3)
            ViewVisibility.hide(binding.profitTxt2)
        }
    }

    private fun bindVoucherDetails(item: VoucherListDto) {
        // 标题
        binding.profitTxt4.setText(item.voucherTitle)

        // 文案
        binding.merchantPathText2.setTextFromKey("ob_contract_coupon_usage_record")
        binding.profitTxt2.setTextFromKey("ob_contract_coupon_auto_use")
        binding.profitTxt3.setTextFromKey("ob_contract_coupons_under_protection")

        // 按券种与来源控制各按钮显隐
        updateButtonVisibility(item)

        // 默认给 linkText 下划线，并按券种设置卡片渐变
        binding.merchantPathText2.underlineWidth = DimenUtils.dpToPx(1f)
        val type = item.voucherType
        if (type != null) {
            when (type) {
                "COMMON_LOSS_ALLOWANCE_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_loss_start)
                    val right =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_loss_end)
                    binding.cardView.setGradientColors(left, right)
                }

                "COMMON_LIQUIDATION_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_liquidation_start)
                    val right =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_liquidation_end)
                    binding.cardView.setGradientColors(left, right)
                }

                "SINGLE_LIQUIDATION_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_liquidation_start)
                    val right =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_liquidation_end)
                    binding.cardView.setGradientColors(left, right)
                }

                "SINGLE_LOSS_ALLOWANCE_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_loss_start)
                    val right =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_common_loss_end)
                    binding.cardView.setGradientColors(left, right)
                }

                "LOSS_COVERAGE_BONUS" -> {
                    val left =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_loss_coverage_start)
                    val right =
                        ContextCompat.getColor(binding.cardView.getContext(), R.color.voucher_loss_coverage_end)
                    binding.cardView.setGradientColors(left, right)
                }

                "POSITION_BONUS" -> {
                    val left = ContextCompat.getColor(binding.cardView.getContext(), R.color.kyc_side_vip3_v)
                    val right = ContextCompat.getColor(binding.cardView.getContext(), R.color.kyc_side_vip3)
                    binding.cardView.setGradientColors(left, right)

                    val bonusType = item.type
                    if ("FIXED" == bonusType) {
                        // With maxLeverage 20, FIXED shows 20X and NORMAL shows Max 20X.
                        binding.buttonLeft.setText(TextUtil.concat(
                            java.lang.String.valueOf(item.maxLeverage), "X"
                        ))
                    } else if ("NORMAL" == bonusType) {
                        binding.buttonLeft.setText(TextUtil.concat(
                            "Max ", java.lang.String.valueOf(item.maxLeverage), "X"
                        ))
                    }
                    // 加仓券不需要下划线
                    binding.merchantPathText2.underlineWidth = 0f
                }

                else -> {}
            }
        }

        // firstButton 绑定 item，提示点击时从该对象计算文案
        binding.buttonLeft.setTag(item)
    }

    class TipClickListener : ClickDebounceListener() {
        override fun onDebouncedClick(v: View) {
            val item = v.getTag() as VoucherListDto
            // The tooltip follows the same FIXED/NORMAL split as the button label; any other type
            // shows no tooltip.
            val tip: String? = when(item.type) {
                "FIXED" -> ResourceStrings.formatString(
                    "ob_voucher_leverage_fixed_desc",
                    item.maxLeverage
                )
                "NORMAL" -> ResourceStrings.formatString(
                    "ob_contract_coupons_cell_max_available_margin",
                    item.maxLeverage
                )
                else -> null
            }
            tip?.let { content ->
                TooltipPopup(v.getContext(), content, false)
                    .showAnchored(v, Gravity.BOTTOM)
            }
        }
    }

    private fun bindPositionBadge(position: String?) {
        val conditionTmp = binding.buttonMiddle
        // Only LONG and SHORT set the badge text. Any other non-empty value shows the badge with
        // whatever text it held before.
        if (TextUtils.isEmpty(position)) {
            conditionTmp.setVisibility(View.GONE)
        } else {
            conditionTmp.setVisibility(View.VISIBLE)
            if ("LONG" == position) {
                conditionTmp.setTextFromKey("ob_long_position")
            } else if ("SHORT" == position) {
                conditionTmp.setTextFromKey("ob_short_position")
            }
        }
    }
}
