/*
 * Shows a label and value text pair whose initial text and text appearances come from optional XML
 * attributes and can be replaced later through setLabel and setValue.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewSymbolsInfoItemBinding

class SymbolsInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate with this as parent attaches the layout to this view as it is
     * created.
     */
    private val binding = ViewSymbolsInfoItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // No defStyleAttr is passed, so only the tag's attributes and its style attribute are
        // read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SymbolsInfoItemView)
        try {
            // Each attribute is applied only when present, so the layout's own text and appearance
            // stay otherwise; the fallback styles inside getResourceId apply only when a value is
            // present but is not a resource id.
            if (ta.hasValue(R.styleable.SymbolsInfoItemView_item_label)) {
                binding.tvLabel.text = ta.getString(R.styleable.SymbolsInfoItemView_item_label)
            }
            if (ta.hasValue(R.styleable.SymbolsInfoItemView_item_value)) {
                binding.tvValue.text = ta.getString(R.styleable.SymbolsInfoItemView_item_value)
            }

            if (ta.hasValue(R.styleable.SymbolsInfoItemView_item_label_textAppearance)) {
                binding.tvLabel.setTextAppearance(
                    ta.getResourceId(
                        R.styleable.SymbolsInfoItemView_item_label_textAppearance,
                        R.style.FontText_Regular_Body2_SecondaryColor
                    )
                )
            }

            if (ta.hasValue(R.styleable.SymbolsInfoItemView_item_value_textAppearance)) {
                binding.tvValue.setTextAppearance(
                    ta.getResourceId(
                        R.styleable.SymbolsInfoItemView_item_value_textAppearance,
                        R.style.FontText_Regular_Body2_PrimaryColor
                    )
                )
            }
        } finally {
            ta.recycle()
        }
    }

    fun setLabel(text: String) {
        binding.tvLabel.text = text
    }

    fun setValue(value: String) {
        binding.tvValue.text = value
    }
}
