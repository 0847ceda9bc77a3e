/*
 * A number input with a leading symbol: it reports start type 3, gives the start view its own
 * style and padding, and lets callers set the symbol's text and visibility.
 */
package com.ixlatix.uicomponents.input

import android.content.Context
import android.util.AttributeSet
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.text.FontTextView
import views.ViewVisibility

open class SingsNumberInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NumberInputView(context, attrs, defStyleAttr) {

    override fun getStartType(): Int = 3

    // 设置符号文本
    fun setSings(sings: String) {
        getSingsView()?.text = sings
    }

    // 获取符号View
    fun getSingsView(): FontTextView? {
        return this.startTextView
    }

    // 设置符号可见
    fun setSingsVisible(visible: Boolean) {
        getSingsView()?.let {
            ViewVisibility.setVisible(it, visible)
        }
    }

    /**
     * Only the start side gets internalPadding; the top, end and bottom padding are set to zero.
     */
    override fun updateStartPadding() {
        val layoutStart = this.layoutStart
        layoutStart.setPaddingRelative(internalPadding, 0, 0, 0)
    }

    override fun getStartViewStyle(): Int = R.style.FontText_Medium_Body2_PrimaryColor
}
