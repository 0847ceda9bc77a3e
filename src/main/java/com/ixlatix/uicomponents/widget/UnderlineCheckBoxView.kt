/*
 * Combines a checkbox, a text view and an optional tip icon into one row, configured in init from
 * the CheckBoxView styled attributes. Touches on the row reach the checkbox through onTouch, and
 * performClick presses it in code, so both paths reach onCheckedChanged as user changes. The last
 * accepted state is kept in a view tag on binding.root. setChecked writes that tag, and
 * onCheckedChanged compares each unpressed change against it before notifying the
 * CheckChangeListener. An optional interceptor is asked on ACTION_UP and can stop a toggle by
 * returning true.
 */
package com.ixlatix.uicomponents.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewUnderlineCheckboxBinding
import com.ixlatix.uicomponents.text.UnderlineFontTextView

/**
 * Taps anywhere on this row are forwarded to the inner checkbox. A checked change only counts as
 * the user's when the checkbox is pressed. Any other change is checked against the state stored
 * with setChecked or by the last user toggle.
 */
@SuppressLint("ClickableViewAccessibility")
class UnderlineCheckBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener,
    View.OnTouchListener {

    private val binding: ViewUnderlineCheckboxBinding

    private var checkChangeListener: CheckChangeListener? = null
    private var tipClickListener: OnClickListener? = null
    /**
     * Pixel size for the tip icon when no tip height attribute is given; updateIconSize sets it in
     * init before setTipIcon reads it.
     */
    private var iconSize = 0
    private var tipHeight = 0

    private var checkboxClickListener: OnClickListener? = null
    private var textClickListener: OnClickListener? = null
    /**
     * Asked on ACTION_UP by both touch paths; returning true consumes the release and clears the
     * checkbox's pressed state, so no toggle happens.
     */
    private var checkInterceptorListener: OnContextClickListener? = null

    interface CheckChangeListener {
        fun onCheckedChanged(buttonView: View, isChecked: Boolean)
    }

    init {
        binding = ViewUnderlineCheckboxBinding.inflate(LayoutInflater.from(context), this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxView, defStyleAttr, 0)
        try {

            setOnTouchListener(this)

            clipChildren = typedArray.getBoolean(R.styleable.CheckBoxView_android_clipChildren, false)
            clipToPadding = typedArray.getBoolean(R.styleable.CheckBoxView_android_clipToPadding, false)
            tipHeight = typedArray.getDimensionPixelSize(R.styleable.CheckBoxView_checkbox_tip_height, 0)
            // An attribute value of 1 picks dp_14, and any other value, including the default 2,
            // picks dp_16; this must run before setTipIcon below.
            updateIconSize(typedArray.getInt(R.styleable.CheckBoxView_size, 2))

            val font = typedArray.getResourceId(R.styleable.CheckBoxView_obFontTextAppearance, R.style.FontText_Medium_Body1)

            binding.checkbox.setTextAppearance(font)
            binding.textview.setTextAppearance(font)

            // Runs before the checked-change listener is attached below, so the initial state is
            // stored in the tag without notifying anyone.
            setChecked(typedArray.getBoolean(R.styleable.CheckBoxView_android_checked, false))

            binding.checkbox.apply {
                setButtonDrawable(
                    typedArray.getResourceId(
                        R.styleable.CheckBoxView_checkbox_button,
                        R.drawable.selector_checkbox_toggle
                    )
                )
                setOnCheckedChangeListener(this@UnderlineCheckBoxView)
                setOnClickListener { checkboxClickListener?.onClick(this) }
                // Swallows every ACTION_MOVE so the checkbox never sees drags; on ACTION_UP the
                // interceptor may consume the release, and otherwise false lets the checkbox
                // handle the event normally.
                setOnTouchListener { view, event ->
                    (event?.action == MotionEvent.ACTION_MOVE) || (
                            (event?.action == MotionEvent.ACTION_UP) && (checkInterceptorListener?.onContextClick(view)
                                ?: false).also { if (it) view.isPressed = false })
                }
            }

            binding.textview.apply {
                // A missing or empty text attribute hides the text view through setText.
                this@UnderlineCheckBoxView.setText(typedArray.getString(R.styleable.CheckBoxView_android_text))

                val maxLines = typedArray.getInt(R.styleable.CheckBoxView_android_maxLines, -1)
                // -1 is the default when maxLines is not set, so the layout's own value is kept in
                // that case.
                if (maxLines > -1) {
                    this.maxLines = maxLines
                }

                // drawablePadding becomes the text's start margin, falling back to dp_8.
                val textPadding = typedArray.getDimension(R.styleable.CheckBoxView_android_drawablePadding, resources.getDimension(R.dimen.dp_8))
                layoutParams = (layoutParams as LayoutParams).also {
                    it.marginStart = textPadding.toInt()
                }
                bindTextClick(this)
            }

            val resTip = typedArray.getResourceId(R.styleable.CheckBoxView_checkbox_tip, 0)
            setTipIcon(resTip)
        } finally {
            typedArray.recycle()
        }

    }

    fun getTextView() : UnderlineFontTextView = binding.textview

    /**
     * Reads the checkbox directly, so inside onCheckedChanged it already holds the new value,
     * while checkedState still holds the old one.
     */
    val isChecked: Boolean get() = binding.checkbox.isChecked
    /**
     * This is the state last set through setChecked or a user toggle, stored as a view tag. It is
     * false until setChecked runs.
     */
    private val checkedState: Boolean get() = (binding.root.getTag(checkedTagKey) as? Boolean) ?: false

    /**
     * The lambda reads textClickListener on each click, so a later listener change takes effect
     * without rebinding; the click listener also makes the text view consume its own taps.
     */
    private fun bindTextClick(textView: UnderlineFontTextView) {
        textView.setOnClickListener { view -> textClickListener?.onClick(view) }
    }

    private fun updateIconSize(size : Int) {
        this.iconSize =  if (size == 1) context.resources.getDimension(R.dimen.dp_14).toInt() else context.resources.getDimension(R.dimen.dp_16).toInt()
    }

    /**
     * tipId 0 hides the icon. Otherwise each side is tipHeight, or iconSize when tipHeight is 0,
     * plus the padding on that axis: a tipHeight of 20 px with 4 px padding on each side gives a
     * 28 by 28 px view.
     */
    private fun setTipIcon(tipId: Int) {
        val iconView = binding.ivTip
        if (tipId == 0) {
            iconView.visibility = GONE
            return
        } else if (tipHeight != 0) {
            iconView.layoutParams = iconView.layoutParams.also {
                it.width = tipHeight  + iconView.paddingStart + iconView.paddingEnd
                it.height = tipHeight + iconView.paddingTop + iconView.paddingBottom
            }
        } else {
            iconView.layoutParams = iconView.layoutParams.also {
                it.width = iconSize  + iconView.paddingStart + iconView.paddingEnd
                it.height = iconSize + iconView.paddingTop + iconView.paddingBottom
            }
        }

        iconView.setImageResource(tipId)
        iconView.setOnClickListener { view -> tipClickListener?.onClick(view) }
    }

    /**
     * A pressed change is always stored and reported. Example: the stored state is false and
     * something sets the checkbox to true while it is not pressed; setChecked(false) reverts it,
     * which calls back here with false, matching the tag, so the listener is told false.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A change not made by the user that differs from the stored state is reverted
        if (!buttonView.isPressed && isChecked != checkedState) {
            setChecked(checkedState)
            return
        }
        binding.root.setTag(checkedTagKey, isChecked)
        // Mirrors the checkbox's pressed state on the row.
        isPressed = buttonView.isPressed
        checkChangeListener?.onCheckedChanged(this, isChecked)
    }

    /**
     * Moves are consumed, an ACTION_UP can be swallowed by the interceptor, and every other event
     * is passed to the checkbox's onTouchEvent, so tapping the row toggles the box.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (v == binding.textview) {
            false
        } else {
            (event?.action == MotionEvent.ACTION_MOVE) || (
                    (event?.action == MotionEvent.ACTION_UP) && (checkInterceptorListener?.onContextClick(this)
                        ?: false).also { if (it) binding.checkbox.isPressed = false })
                || binding.checkbox.onTouchEvent(event)
        }
    }

    /**
     * The checkbox is marked pressed around the click so that onCheckedChanged accepts the toggle
     * as the user's instead of reverting it.
     */
    override fun performClick(): Boolean {
        binding.checkbox.isPressed = true
        val handled = binding.checkbox.performClick()
        binding.checkbox.isPressed = false
        return handled
    }

    fun setCheckInterceptorListener(listener: OnContextClickListener?) {
        this.checkInterceptorListener = listener
    }

    fun setChecked(isChecked: Boolean) {
        // The tag must be written before the checkbox changes; otherwise onCheckedChanged would
        // see an unpressed change that differs from the stored state and revert it.
        binding.root.setTag(checkedTagKey, isChecked)
        binding.checkbox.isChecked = isChecked
    }

    override fun setEnabled(enabled: Boolean) {
        binding.checkbox.isEnabled = enabled
        binding.textview.isEnabled = enabled
    }

    fun setOnCheckedChangeListener(listener: CheckChangeListener) {
        this.checkChangeListener = listener
    }

    fun setOnTextClickListener(listener: OnClickListener?) {
        this.textClickListener = listener
        bindTextClick(binding.textview)
    }

    fun setOnTipClickListener(listener: OnClickListener) {
        this.tipClickListener = listener
    }

    /**
     * Null or empty text hides the text view.
     */
    fun setText(string: String?) {
        val textView = binding.textview
        if (TextUtils.isEmpty(string)) {
            textView.visibility = GONE
        } else {
            textView.text = string
            textView.visibility = VISIBLE
            bindTextClick(textView)
        }
    }

    fun setViewOnClickListener(listener: OnClickListener) {
        this.checkboxClickListener = listener
    }

    fun setText(string: SpannableString) {
        val textView = binding.textview
        if (TextUtils.isEmpty(string.toString())) {
            textView.visibility = GONE
        } else {
            // LinkMovementMethod lets clickable spans in the text respond to taps, and the
            // transparent highlight color hides the tap highlight on them.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
            textView.text = string
            textView.visibility = VISIBLE
            bindTextClick(textView)
        }
    }

    companion object {
        private val checkedTagKey: Int = -1745138323
    }
}
