/*
 * Checkable row with a title, a check icon and an optional tip icon, built from an inflated
 * layout. Clicking the content area flips its state. updateChecked is the one path that changes
 * the state, redraws the selected look and, when asked, notifies the registered listener.
 */
package com.ixlatix.app.kline.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutKLineSettingToggleBinding
import com.ixlatix.uicomponents.widget.CheckBoxView
import views.ViewVisibility

/**
 * 自定义开关控件，布局为 layout_k_line_setting_toggle.xml。
 *
 * 支持三个xml属性：
 * - `checked`: 初始选中状态
 * - `text`: 开关标题文本
 * - `tipIcon`: 文本末尾的提示图标（问号）
 *
 * 对外暴露 [setOnCheckedChangeListener] 回调，供 [FuturesOrdersCheckboxView] 注册。
 */
class KLineSettingToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutKLineSettingToggleBinding = LayoutKLineSettingToggleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as false; the layout shows this state only after refreshState runs.
     */
    private var checked: Boolean = false
    private var checkListener: CheckBoxView.CheckedChangeListener? = null
    private var tipClickListener: OnClickListener? = null

    init {
        // Lets child content draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        val a = context.obtainStyledAttributes(attrs, R.styleable.KLineSettingToggleView, defStyleAttr, 0)
        try {
            a.getString(R.styleable.KLineSettingToggleView_text)?.let(::setText)
            applyTipIcon(a.getResourceId(R.styleable.KLineSettingToggleView_tipIcon, 0))
            // This runs before any listener can be set, so the initial value from XML never
            // triggers a callback.
            updateChecked(a.getBoolean(R.styleable.KLineSettingToggleView_checked, false))
        } finally {
            a.recycle()
        }
        // User clicks always notify the listener, because notify defaults to true.
        binding.contentView.setOnClickListener { updateChecked(!checked) }
    }

    private fun applyTipIcon(iconRes: Int) {
        if (iconRes == 0) {
            ViewVisibility.setVisible(binding.icon2, false)
        } else {
            ViewVisibility.setVisible(binding.icon2, true)
            binding.icon2.setImageResource(iconRes)
            // tipClickListener is read at click time, so a listener registered after the icon is
            // set still receives clicks.
            binding.icon2.setOnClickListener { v -> tipClickListener?.onClick(v) }
        }
    }

    /** 根据 [checked] 刷新容器的选中态以及勾选图标的可见性。 */
    private fun refreshState() {
        binding.contentView.isSelected = checked
        ViewVisibility.setVisible(binding.icon1, checked)
    }

    fun isChecked(): Boolean = checked

    /**
     * 更新选中状态。只有值与当前不同时才触发回调。
     * [notify] 为 false 时只静默刷新 UI，不回调 [checkListener]。
     */
    fun updateChecked(value: Boolean, notify: Boolean = true) {
        if (checked == value) {
            // The view is redrawn even when the value is unchanged, so an initial false state from
            // XML is still drawn although the field already held false.
            refreshState()
            return
        }
        checked = value
        refreshState()
        if (notify) checkListener?.onCheckedChanged(this, value)
    }

    fun setOnCheckedChangeListener(listener: CheckBoxView.CheckedChangeListener) {
        checkListener = listener
    }

    fun setOnTipClickListener(listener: OnClickListener) {
        tipClickListener = listener
    }

    fun setText(value: String?) {
        binding.title.text = value
    }

    fun setTipIcon(iconRes: Int) {
        applyTipIcon(iconRes)
    }
}
