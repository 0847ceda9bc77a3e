/*
 * A small menu row that shows a name and a description. The row's views come from a binding
 * inflated into itself, and the two setters change only the text.
 */
package com.ixlatix.app.kline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.client.databinding.ItemSimpleMenuBinding

class SimpleMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate puts the layout's views straight into this ConstraintLayout.
     */
    private val binding = ItemSimpleMenuBinding.inflate(LayoutInflater.from(context), this)


    /**
     * The description goes in textView1.
     */
    fun setDesc(desc: String) {
        binding.textView1.text = desc
    }

    fun setName(name: String) {
        binding.textView2.text = name
    }
}
