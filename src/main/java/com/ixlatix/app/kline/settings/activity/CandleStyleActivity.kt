/*
 * Lets the user pick how K-line candlesticks are drawn and shows a preview image of the chosen
 * style. On create it sets the toolbar title, fills the option labels and registers a selection
 * listener. It then checks the radio button and preview that match the style returned by
 * KLineChartHelper. Each style is an integer code from 0 to 4, and the three when blocks (radio id
 * to code, code to radio id, code to drawable) must keep the same pairing.
 */
package com.ixlatix.app.kline.settings.activity

import android.os.Bundle
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityCandleStyleBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView

class CandleStyleActivity : ViewBindingContentActivity<PageStateViewModel, ActivityCandleStyleBinding>() {

    override fun isLightTheme(): Boolean = AppSession.isKChartDarkTheme()

    override fun supportsScreenshotShare(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(ResourceStrings.getString("ob_kline_candle_style"))

        bindLabels()
        applySelectedStyle()
    }

    private fun bindLabels() {
        binding.fontText6.text = ResourceStrings.getString("ob_kline_candle_style_solid")
        binding.fontText1.text = ResourceStrings.getString("ob_kline_candle_style_hollow")
        binding.fontText3.text = ResourceStrings.getString("ob_kline_candle_style_hollow_rise")
        binding.fontText2.text = ResourceStrings.getString("ob_kline_candle_style_hollow_fall")
        binding.fontText4.text = ResourceStrings.getString("ob_kline_candle_style_line")
        binding.fontText5.text = ResourceStrings.getString("ob_common_preview")

        binding.radioGroup.setOnSelectedChangeListener(object : RadioGroupView.OnSelectedChangeListener {
            override fun onSelectedChanged(group: RadioGroupView, selectedId: Int) {
                // Maps the chosen radio button to its style code, with rb_sk and any unknown id
                // falling to 0; for example, selecting rb_zk gives 3, which shows k_ic_zk and
                // stores 3.
                val chosenStyle = when (selectedId) {
                    R.id.rb_line -> 4
                    R.id.rb_xk -> 1
                    R.id.rb_zk -> 3
                    R.id.rb_yk -> 2
                    else -> 0
                }
                binding.imageView.setImageResource(iconForStyle(chosenStyle))
                // The value is written on every change, so there is no separate save step.
                CacheManager.getKeyValueCache().putInt("sf_kline_candle_style", chosenStyle)
            }
        })
    }

    private fun applySelectedStyle() {
        val currentStyle = KLineChartHelper.getCandleStyle()
        // This is the reverse of the listener mapping: a stored 2 checks rb_yk, while 0 or any
        // value outside 1 to 4 checks rb_sk.
        val selectedId = when (currentStyle) {
            1 -> R.id.rb_xk
            2 -> R.id.rb_yk
            3 -> R.id.rb_zk
            4 -> R.id.rb_line
            else -> R.id.rb_sk
        }

        binding.radioGroup.setSelectItem(selectedId)
        binding.imageView.setImageResource(iconForStyle(KLineChartHelper.getCandleStyle()))
    }

    private fun iconForStyle(style: Int): Int {
        // Codes outside 1 to 4, including 0, use the k_ic_sk image, which matches the rb_sk
        // default used for selection.
        return when (style) {
            1 -> R.drawable.k_ic_xk
            2 -> R.drawable.k_ic_yk
            3 -> R.drawable.k_ic_zk
            4 -> R.drawable.k_ic_line
            else -> R.drawable.k_ic_sk
        }
    }
}
