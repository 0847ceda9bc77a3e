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
 * from selects the layout. 1 shows the confirm text and hides the icon, 2 and 3 show the usage
 * record, and 3 shows only the under-protection label.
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

    /**
     * Listeners are attached once per holder. Each reads the current item from its view's tag,
     * which bind sets on every call. The tag is cast without a check, so a click before binding
     * throws.
     */
    init {
        // 标题（适用合约）点击
        binding.titleText.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                // The title tag is set in bind. Any view clicked before its tag is set fails on
                // this cast.
                val item = v.getTag() as VoucherListDto
                if (callback != null) callback.onVoucherClick(item)
            }
        })

        // 立即使用
        binding.thirdButton.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                if (callback != null) callback.onUseClick(item)
            }
        })

        // 杠杆倍数说明提示
        binding.firstButton.setOnClickListener(TipClickListener())

        // 券种点击
        binding.iconImage.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                val voucherType = item.getVoucherType()
                if (voucherType != null && callback != null) {
                    callback.onVoucherTypeClick(voucherType)
                }
            }
        })

        // 使用记录
        binding.dateText.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                val id = item.getId()
                if (id != null && callback != null) {
                    callback.onUsageRecordClick(id)
                }
            }
        })

        // 使用规则/说明（用于交易券提示）
        binding.linkText.setOnClickListener(object : ClickDebounceListener() {
            public override fun onDebouncedClick(v: View) {
                val item = v.getTag() as VoucherListDto
                // Empty tips are ignored, and no callback fires.
                val useTips: String = item.getUseTips(item)
                if (useTips.isEmpty()) return
                if (callback != null) {
                    callback.onUseTipsClick(useTips)
                }
            }
        })
    }

    fun bind(item: VoucherListDto) {
        ViewVisibility.setDimensions(binding.amountText,
            itemView.getContext().getResources()
                .getDimension(R.dimen.futures_voucher_card_height_common).toInt(),
            DimenUtils.dpToPxInt(44),
            1
        )
        binding.amountText.setText(item.getLastAmount())
        binding.linkText.setText(item.getCurrency())

        // 标题/适用合约
        binding.titleText.setTag(item)
        // An all-pairs title has no underline and is disabled, so onVoucherClick fires only for
        // designated-pair vouchers.
        if (item.getSupportAll()) {
            setTextFromKey(binding.titleText, "ob_contract_coupons_cell_avaliable_allpairs")
            binding.titleText.setUnderlineWidth(0f)
            binding.titleText.setEnabled(false)
        } else {
            setTextFromKey(binding.titleText, "ob_contract_coupons_cell_only_designated")
            binding.titleText.setUnderlineWidth(DimenUtils.dpToPx(1f))
            binding.titleText.setEnabled(true)
        }

        // 副标题（由截止时间拼装）
        val deadlineText: String = TextUtil.concat(
            ResourceStrings.getString2("ob_contract_coupons_cell_deadline"),
            DateUtils.formatDateTimeDots(item.getExpireTime())
        )
        binding.subtitleText.setText(deadlineText)

        // 主按钮文案
        if (item.isAllFuturesSymbolsDelisted()) {
            // In this branch the button text and iconImage visibility are not touched here.
            binding.thirdButton.setEnabled(false)
        } else {
            binding.thirdButton.setEnabled(true)
            if (from == 1) {
                setTextFromKey(binding.thirdButton, "ob_contract_coupon_confirm_use")
                ViewVisibility.hide(binding.iconImage)
            } else {
                setTextFromKey(binding.thirdButton, "ob_contract_coupons_cell_to_use")
                ViewVisibility.show(binding.iconImage)
            }
        }

        // ====== 绑定标签 ======
        binding.thirdButton.setTag(item)
        binding.dateText.setTag(item)
        binding.linkText.setTag(item)
        binding.iconImage.setTag(item)

        // Order matters. bindVoucherDetails runs after the thirdButton text is set, so the
        // delisted text it applies wins. bindPositionBadge then sets secondButton visibility
        // again, replacing the choice made by updateButtonVisibility. bindStyle runs last, so its
        // gradient replaces the per-type gradient.
        bindVoucherDetails(item)
        bindPositionBadge(item.getPositionType())
        bindStyle(item)
    }

    /* ================== 内部方法 ================== */
    private fun bindStyle(item: VoucherListDto) {
        // applyActiveStyle runs when every applicable symbol is delisted. Otherwise
        // applyInactiveStyle runs.
        val active = item.isAllFuturesSymbolsDelisted()
        if (active) {
            applyActiveStyle()
        } else {
            applyInactiveStyle()
        }
    }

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
        // The card gradient set here replaces the per-type gradient. applyInactiveStyle sets no
        // gradient, so the per-type one stays.
        binding.couponCard.setGradientColors(gradientStart, gradientEnd)
        binding.remarkText.setTextColor(textColor)
        ImageViewCompat.setImageTintList(
            binding.iconImage,
            ColorStateList.valueOf(textColor)
        )

        val activeTextView = binding.titleText
        activeTextView.setTextColor(textColor)
        activeTextView.setUnderLineColor(textColor)

        binding.subtitleText.setTextColor(textColor)

        binding.dateText.setTextColor(textColor)

        val share = binding.thirdButton
        ViewCompat.setBackgroundTintList(
            share,
            ColorStateList.valueOf(dangerColor)
        )
        share.setTextColor(textColor)
    }

    private fun applyInactiveStyle() {
        val ctx: Context = this.itemView.getContext()
        val linkColorStr: Int =
            ThemeColors.resolveAttr(ctx, R.attr.futures_text_secondary)
        val dangerColorStr: Int = ThemeColors.resolveAttr(ctx, R.attr.color_font)

        // setTextAppearance applies the style's text colors. On a recycled holder, this replaces
        // colors set earlier by applyActiveStyle.
        binding.remarkText.setTextAppearance(R.style.futures_text_bold)
        ImageViewCompat.setImageTintList(
            binding.iconImage,
            ColorStateList.valueOf(dangerColorStr)
        )

        val inactiveTextView = binding.titleText
        inactiveTextView.setTextAppearance(R.style.SF_FuturesTextBody)
        inactiveTextView.setUnderLineColor(linkColorStr)

        binding.subtitleText.setTextAppearance(R.style.futures_text_secondary)

        binding.dateText.setTextAppearance(R.style.SF_FuturesTextTitle2)

        val share = binding.thirdButton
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

    /**
     * Order of steps: the usage record visibility comes first, then the per-type rules, then the
     * delisted override. A later step can undo an earlier one.
     */
    private fun updateButtonVisibility(item: VoucherListDto) {
        // 使用记录仅在 from 为 2 或 3 时可见
        ViewVisibility.setVisibleIf(
            binding.dateText,
            from == 2 || from == 3
        )

        // from 为 3 时只显示保护中标签
        if (from == 3) {
            // This returns before the delisted override below, so from 3 never shows the delisted
            // text.
            ViewVisibility.show(binding.descriptionText)
            ViewVisibility.hide(binding.rateText)
            ViewVisibility.disable(binding.thirdButton)
            ViewVisibility.hide(binding.firstButton)
            ViewVisibility.hide(binding.secondButton)
            return
        }

        val type = item.getVoucherType()
        when (type) {
            "SINGLE_LOSS_ALLOWANCE_VOUCHER", "SINGLE_LIQUIDATION_VOUCHER" -> {
                ViewVisibility.show(binding.thirdButton)
                ViewVisibility.hide(binding.descriptionText)
                ViewVisibility.hide(binding.rateText)
                ViewVisibility.hide(binding.firstButton)
                ViewVisibility.hide(binding.secondButton)
            }

            "COMMON_LIQUIDATION_VOUCHER", "COMMON_LOSS_ALLOWANCE_VOUCHER", "LOSS_COVERAGE_BONUS" -> {
                ViewVisibility.show(binding.rateText)
                ViewVisibility.hide(binding.descriptionText)
                ViewVisibility.disable(binding.thirdButton)
                ViewVisibility.hide(binding.firstButton)
                ViewVisibility.hide(binding.secondButton)
            }

            "POSITION_BONUS" -> {
                ViewVisibility.show(binding.thirdButton)
                ViewVisibility.hide(binding.descriptionText)
                ViewVisibility.hide(binding.rateText)
                // Hides the usage record even when from is 2 or 3, overriding the rule above.
                ViewVisibility.hide(binding.dateText)

                val bonusType = item.getType()
                // Any other bonus type leaves firstButton and secondButton as the previous binding
                // left them.
                if ("NORMAL" == bonusType) {
                    ViewVisibility.show(binding.firstButton)
                    ViewVisibility.hide(binding.secondButton)
                } else if ("FIXED" == bonusType) {
                    ViewVisibility.show(binding.firstButton)
                    ViewVisibility.show(binding.secondButton)
                }
            }

            else -> {}
        }

        // 若该券所有适用合约都已下线，优先显示“已下线”按钮文案
        if (item.isAllFuturesSymbolsDelisted()) {
            // Runs after the type branch, so it overrides that branch for any voucher type. Its
            // text replaces the one set in bind.
            ViewVisibility.show(binding.thirdButton)
            setTextFromKey(binding.thirdButton, "ob_contract_coupons_delisted")
            ViewVisibility.hide(binding.descriptionText)
            ViewVisibility.hide(binding.rateText)
        }
    }

    private fun bindVoucherDetails(item: VoucherListDto) {
        // 标题
        binding.remarkText.setText(item.getVoucherTitle())

        // 文案
        setTextFromKey(binding.dateText, "ob_contract_coupon_usage_record")
        setTextFromKey(binding.rateText, "ob_contract_coupon_auto_use")
        setTextFromKey(binding.descriptionText, "ob_contract_coupons_under_protection")

        // 按券种与来源控制各按钮显隐
        updateButtonVisibility(item)

        // 默认给 linkText 下划线，并按券种设置卡片渐变
        binding.linkText.setUnderlineWidth(DimenUtils.dpToPx(1f))
        // The underline is set on every bind because holders are recycled. Only POSITION_BONUS
        // removes it below.
        val type = item.getVoucherType()
        if (type != null) {
            when (type) {
                "COMMON_LOSS_ALLOWANCE_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_loss_start)
                    val right =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_loss_end)
                    binding.couponCard.setGradientColors(left, right)
                }

                "COMMON_LIQUIDATION_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_liquidation_start)
                    val right =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_liquidation_end)
                    binding.couponCard.setGradientColors(left, right)
                }

                "SINGLE_LIQUIDATION_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_liquidation_start)
                    val right =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_liquidation_end)
                    binding.couponCard.setGradientColors(left, right)
                }

                "SINGLE_LOSS_ALLOWANCE_VOUCHER" -> {
                    val left =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_loss_start)
                    val right =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_common_loss_end)
                    binding.couponCard.setGradientColors(left, right)
                }

                "LOSS_COVERAGE_BONUS" -> {
                    val left =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_loss_coverage_start)
                    val right =
                        ContextCompat.getColor(binding.couponCard.getContext(), R.color.voucher_loss_coverage_end)
                    binding.couponCard.setGradientColors(left, right)
                }

                "POSITION_BONUS" -> {
                    val left = ContextCompat.getColor(binding.couponCard.getContext(), R.color.kyc_side_vip3_v)
                    val right = ContextCompat.getColor(binding.couponCard.getContext(), R.color.kyc_side_vip3)
                    binding.couponCard.setGradientColors(left, right)

                    val bonusType = item.getType()
                    if ("FIXED" == bonusType) {
                        // Example: maxLeverage 20 gives "20X" for FIXED and "Max 20X" for NORMAL.
                        // Other types keep the previous text.
                        binding.firstButton.setText(TextUtil.concat(
                            java.lang.String.valueOf(item.getMaxLeverage()), "X"
                        ))
                    } else if ("NORMAL" == bonusType) {
                        binding.firstButton.setText(TextUtil.concat(
                            "Max ", java.lang.String.valueOf(item.getMaxLeverage()), "X"
                        ))
                    }
                    // 加仓券不需要下划线
                    binding.linkText.setUnderlineWidth(0f)
                }

                else -> {}
            }
        }

        // firstButton 绑定 item，提示点击时从该对象计算文案
        binding.firstButton.setTag(item)
    }

    /**
     * A nested class and not an inner one, so it holds no holder reference. Everything comes from
     * the firstButton tag set in bindVoucherDetails.
     */
    class TipClickListener : ClickDebounceListener() {
        override fun onDebouncedClick(v: View) {
            val item = v.getTag() as VoucherListDto
            // Types other than FIXED and NORMAL show no tooltip.
            val tip: String? = when(item.getType()) {
                "FIXED" -> ResourceStrings.formatString(
                    "ob_voucher_leverage_fixed_desc",
                    item.getMaxLeverage()
                )
                "NORMAL" -> ResourceStrings.formatString(
                    "ob_contract_coupons_cell_max_available_margin",
                    item.getMaxLeverage()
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
        val conditionTmp = binding.secondButton
        // Empty hides the badge. A value other than LONG or SHORT shows it with whatever text it
        // had before.
        if (TextUtils.isEmpty(position)) {
            conditionTmp.setVisibility(View.GONE)
        } else {
            conditionTmp.setVisibility(View.VISIBLE)
            if ("LONG" == position) {
                setTextFromKey(conditionTmp, "ob_long_position")
            } else if ("SHORT" == position) {
                setTextFromKey(conditionTmp, "ob_short_position")
            }
        }
    }
}
