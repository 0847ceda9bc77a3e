/*
 * A compound row view that inflates a title, a content text and an eye toggle into itself. In init
 * it reads the starting eye state from the KycItemView styleable, and afterwards callers set the
 * two texts and observe taps on the eye area.
 */
package com.ixlatix.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewVisibility
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutKycInfoItemBinding

class KycInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutKycInfoItemBinding =
        LayoutKycInfoItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The typed array must be recycled, so the reads happen inside try and recycle runs in
        // finally even if a read throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.KycItemView)
        try {
            // KycItemView 的第一个属性：是否显示右侧的眼睛图标
            val rightShowEye = a.getBoolean(0, false)
            ViewVisibility.setSelected(binding.ivEye, rightShowEye)
        } finally {
            a.recycle()
        }
    }

    fun setTitleValue(info: CharSequence?) {
        binding.tvTitle.text = info
    }

    fun setContentValue(info: CharSequence?) {
        binding.tvContent.text = info
    }

    fun setEyeLayoutClickListener(listener: EyeToggleListener?) {
        // Each call replaces the previous click listener. The eye selection flips on every tap
        // even when listener is null, and the listener receives the state after the flip.
        binding.eyeLayout.setOnClickListener { v ->
            binding.ivEye.isSelected = !binding.ivEye.isSelected
            if (listener != null) {
                listener.onEyeToggled(v, binding.ivEye.isSelected)
            }
        }
    }

    fun interface EyeToggleListener {
        fun onEyeToggled(v: View, isEyeShow: Boolean)
    }
}
