/*
 * A text view whose typeface comes from a font index resolved by FontManager. The index is read
 * either from a text appearance style or from the obFont attribute, and both construction and
 * every setTextAppearance call route it into setTypeface, so switching appearance also switches
 * the font.
 */
package com.ixlatix.uicomponents.text

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.use
import com.ixlatix.uicomponents.R
import app.font.FontManager
import kotlin.math.roundToInt

/**
 * 支持字体和字体样式动态修改.
 * */
open class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0)
            .use { a -> this.setupTypeface(a) }
    }

    private fun setupTypeface(ta: TypedArray) {
        val textAppearance = ta.getResourceId(R.styleable.FontTextView_obFontTextAppearance, 0)
        // A text appearance wins; obFont on the view itself is read only when no appearance is
        // given.
        if (textAppearance != 0)
            setTextAppearance(textAppearance)
        else {
            val typefaceValue = ta.getInt(R.styleable.FontTextView_obFont, 0)
            setTypeface(typefaceValue)
        }
    }

    override fun setLineHeight(unit: Int, lineHeight: Float) {
        try {
            super.setLineHeight(unit, lineHeight)
        } catch (noMethod: NoSuchMethodError){
            val lh = TypedValue.applyDimension(unit, lineHeight, resources.displayMetrics)
            super.setLineHeight(lh.roundToInt())
        }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        // Reads obFont from the appearance style itself, defaulting to index 0.
        context.obtainStyledAttributes(resId, R.styleable.FontTextView).use { ta ->
            val typefaceValue = ta.getInt(R.styleable.FontTextView_obFont, 0)
            setTypeface(typefaceValue)
        }
    }

    fun setTypeface(typefaceValue: Int) {
        if (isInEditMode) return // skipped in layout preview
        // If the manager or the typeface is null the current typeface is kept.
        FontManager.getInstance(context)?.getTypeface(typefaceValue)?.also { tf -> typeface = tf }
    }
}
