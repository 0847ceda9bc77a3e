package tabview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A tab's label: its text, an optional tag text after it in the tag style, a start icon and an
 * end icon.
 */
class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var tagStyleRes = 0

    /** Shown after the label, in the tag style when one is set. */
    var tagText: CharSequence? = null
        set(value) {
            val old = field
            field = value
            val current = text
            val label = if (!old.isNullOrEmpty() && current.endsWith(" $old")) {
                current.subSequence(0, current.length - old.length - 1)
            } else {
                current
            }
            if (!value.isNullOrEmpty()) {
                val builder = SpannableStringBuilder(label).append(' ')
                val start = builder.length
                builder.append(value)
                if (tagStyleRes != 0) {
                    builder.setSpan(TextAppearanceSpan(context, tagStyleRes), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                text = builder
            } else if (label !== current) {
                text = label
            }
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            updateDrawables()
        }

    var endIconDrawable: Drawable? = null
        set(value) {
            field = value
            updateDrawables()
        }

    fun setTagStyleRes(styleRes: Int) {
        tagStyleRes = styleRes
    }

    /** Text shrinks from maxSize down to minSize (pixels), in steps of step pixels, to fit. */
    fun setAutoSizeText(minSize: Int, maxSize: Int, step: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, step, TypedValue.COMPLEX_UNIT_PX)
    }

    private fun updateDrawables() {
        listOfNotNull(icon, endIconDrawable).forEach {
            if (it.bounds.isEmpty) it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }
        setCompoundDrawablesRelative(icon, null, endIconDrawable, null)
    }
}
