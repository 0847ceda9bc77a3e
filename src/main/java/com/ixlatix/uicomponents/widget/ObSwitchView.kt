/*
 * A Material switch whose font comes from FontManager, picked either from a text appearance style
 * or from a direct font value in XML. Any later setTextAppearance call also reapplies the font
 * named in that style.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixlatix.uicomponents.R
import app.font.FontManager

class ObSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.switchStyle
) : SwitchMaterial(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ObSwitchView, defStyleAttr, 0).apply {
                try {
                    setupTypeface(this)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun setupTypeface(ta: TypedArray) {
        // A text appearance takes precedence; obFont on the view is read only when no appearance
        // is given.
        val textAppearance = ta.getResourceId(R.styleable.ObSwitchView_obFontTextAppearance, 0)
        if (textAppearance != 0) {
            setTextAppearance(textAppearance)
        } else {
            setTypeface(ta.getInt(R.styleable.ObSwitchView_obFont, 0))
        }
    }

    /**
     * The font value is read from the style itself, defaulting to 0, so changing the appearance at
     * runtime also switches the font.
     */
    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        context.obtainStyledAttributes(resId, R.styleable.ObSwitchView).apply {
            try {
                setTypeface(getInt(R.styleable.ObSwitchView_obFont, 0))
            } finally {
                recycle()
            }
        }
    }

    fun setTypeface(typefaceValue: Int) {
        // Skipped in the layout editor; when FontManager or the typeface is null, the current
        // fonts stay unchanged.
        if (isInEditMode) return
        FontManager.getInstance(context)?.getTypeface(typefaceValue)?.let {
            typeface = it
            // Applies the same typeface to the switch's own text as well as the label.
            setSwitchTypeface(it)
        }
    }
}
