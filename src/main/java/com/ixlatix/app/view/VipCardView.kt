/*
 * A card that shows a VIP level as two images, maker and taker fee rates, and a withdrawal limit.
 * init binds localized labels by key and puts "--" placeholders in the value fields. The
 * placeholders stay until setFuturesRate and setWithdrawalLimit are called. setVipLevel can be
 * called at any time and changes only the two images and the first image's tint.
 */
package com.ixlatix.app.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixlatix.client.R
import views.ViewVisibility
import com.ixlatix.client.databinding.ViewVipCardBinding
import com.ixlatix.mvp.model.entity.contract.FuturesFeeRateEntity
import localization.TextBinder
import java.math.RoundingMode

class VipCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewVipCardBinding =
        ViewVipCardBinding.inflate(LayoutInflater.from(context), this)

    fun setVipLevel(level: Int) {
        ViewVisibility.resetView(binding.vipGroup)

        var resId = R.drawable.sns_ic_flag_hr
        var resIcon = R.drawable.sns_ic_flag_il
        // Levels are compared to ordinals, which equal value for all five entries. Any level
        // outside 0 to 4 keeps the initial pair, the same images as level 0. Example: level 3
        // shows sns_ic_flag_id and sns_ic_flag_io.
        if (level == Level.VIP_LEVEL0.ordinal) {
            resId = R.drawable.sns_ic_flag_hr
            resIcon = R.drawable.sns_ic_flag_il
        } else if (level == Level.VIP_LEVEL1.ordinal) {
            resId = R.drawable.sns_ic_flag_ht
            resIcon = R.drawable.sns_ic_flag_im
        } else if (level == Level.VIP_LEVEL2.ordinal) {
            resId = R.drawable.sns_ic_flag_hu
            resIcon = R.drawable.sns_ic_flag_in
        } else if (level == Level.VIP_LEVEL3.ordinal) {
            resId = R.drawable.sns_ic_flag_id
            resIcon = R.drawable.sns_ic_flag_io
        } else if (level == Level.VIP_LEVEL4.ordinal) {
            resId = R.drawable.sns_ic_flag_ie
            resIcon = R.drawable.sns_ic_flag_iq
        }
        binding.imageOne.setImageResource(resId)
        // imageOne gets the same tint for every level.
        binding.imageOne.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, 2131100791)
        )
        binding.imageTwo.setImageResource(resIcon)
    }

    enum class Level(val value: Int) {
        VIP_LEVEL0(0), VIP_LEVEL1(1), VIP_LEVEL2(2), VIP_LEVEL3(3), VIP_LEVEL4(4);

        companion object {
            @JvmStatic
            fun fromInt(value: Int): Level {
                // Linear search over entries by value. setVipLevel takes a raw Int and does not go
                // through this.
                for (level in entries) {
                    if (level.value == value) {
                        return level
                    }
                }
                // 未找到匹配的值时返回 VIP_LEVEL0
                return VIP_LEVEL0 // 默认返回VIP0
            }
        }
    }

    init {
        TextBinder.setLocalizedText(binding.textFive, "ob_vip_more_exclusive_benefits")
        TextBinder.setLocalizedText(binding.textTwo, "ob_contract_role_taker")
        TextBinder.setLocalizedText(binding.textOne, "ob_contract_role_maker")
        TextBinder.setLocalizedText(binding.textOne, "ob_contract_role_maker")
        TextBinder.setLocalizedText(binding.textThree, "ob_kyc_quota")

        binding.textFour.text = "--"

        // RoundingMode.DOWN truncates toward zero, so at scale 3 a value like 0.0259 becomes 0.025
        // rather than 0.026. Both number fields use the same settings.
        binding.numberOne.apply {
            text = "--"
            setShowAsPercent(true)
            setScale(3)
            setRoundingMode(RoundingMode.DOWN)
        }
        binding.numberTwo.apply {
            text = "--"
            setShowAsPercent(true)
            setScale(3)
            setRoundingMode(RoundingMode.DOWN)
        }
    }

    fun setFuturesRate(futuresFeeRate: FuturesFeeRateEntity) {
        // numberOne holds the maker fee and numberTwo the taker fee, matching the labels set on
        // textOne and textTwo in init.
        binding.numberOne.setValueWithMode(futuresFeeRate.makerFee, true)
        binding.numberTwo.setValueWithMode(futuresFeeRate.takerFee, true)
    }

    fun setWithdrawalLimit(limit: String) {
        // The limit is shown exactly as given, with no formatting, replacing the "--" placeholder.
        binding.textFour.text = limit
    }
}
