package com.ixlatix.uicomponents.edit

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.font.FontManager
import com.ixlatix.uicomponents.R

/**
 * Custom EditText allowing some font customization such as a text appearance and a typeface.
 *
 * In your Layout xml file you shall add the following tags as necessary :
 *  - style (reference)
 *  - obFontTextAppearance (reference)
 *  - obFont (integer)
 *
 */
open class FontEditText  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            // Values missing from the layout fall back to defStyleAttr, then to R.style.EditText.
            // The finally block recycles the array even if reading throws.
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.FontEditText, defStyleAttr, R.style.EditText)
            try {
                val indexTextAppearance =
                    attributes.getResourceId(R.styleable.FontEditText_obFontTextAppearance, 0)
                // A resource id of 0 means no appearance was given.
                if (indexTextAppearance != 0) {
                    setTextAppearance(indexTextAppearance)
                }

                // This runs after the appearance, so the layout's obFont wins. A missing obFont
                // reads as 0 and is still applied.
                val indexTypeface = attributes.getInt(R.styleable.FontEditText_obFont, 0)
                setTypeface(indexTypeface)

            } finally {
                attributes.recycle()
            }
        }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)

        // If set, specify a default custom typeface when a text appearance is set
        val attributes =
            context.obtainStyledAttributes(resId, R.styleable.FontEditText)
        try {
            val indexTypeface = attributes.getInt(R.styleable.FontEditText_obFont, 0)
            setTypeface(indexTypeface)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Sets the EditText typeface with the given index.
     *
     * @param typefaceValue Custom typeface index.
     */
    fun setTypeface(typefaceValue: Int) {
        // Custom fonts are not loaded in the layout editor
        if (this.isInEditMode) {
            return
        }

        val fontManager = FontManager.getInstance(context)
        // If there is no manager, or the index has no typeface, the current typeface stays
        // unchanged.
        if (fontManager != null) {
            val typeface: Typeface? = fontManager.getTypeface(typefaceValue)
            if (typeface != null) {
                this.typeface = typeface
            }
        }
    }
}
