/*
 * Wraps a checkbox, a label and an optional tip icon in one layout, and lets the box change state
 * only through approved paths. Each approved path (setChecked, performClick, or a press by the
 * user) first records the wanted state as a tag on the root. onCheckedChanged undoes any change
 * that is neither pressed nor recorded. Touches on this layout and on the label are forwarded to
 * the checkbox with moves swallowed, and on release an optional interceptor can veto the toggle by
 * returning true. In init, styled attributes set the text, size, appearance, start state and tip.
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
import com.ixlatix.uicomponents.databinding.ViewCheckboxBinding
import com.ixlatix.uicomponents.text.FontTextView

@SuppressLint("ClickableViewAccessibility")
class CheckBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener,
    View.OnTouchListener {

    companion object {
        /**
         * Tag key on the root view under which setChecked, performClick and user toggles record the
         * state the box is allowed to show. onCheckedChanged reverts any other programmatic change
         * to this state.
         */
        private const val CHECKED_TAG_KEY = -437685055
    }


    private val binding: ViewCheckboxBinding
    /**
     * Receives this CheckBoxView, not the inner checkbox, as its buttonView.
     */
    private var checkedChangeListener: CheckedChangeListener? = null
    private var tipClickListener: View.OnClickListener? = null
    /**
     * Always receives the inner checkbox as its view, whichever view was clicked.
     */
    private var viewClickListener: View.OnClickListener? = null
    /**
     * When its onContextClick returns true on release, the toggle is cancelled and the box is
     * unpressed.
     */
    private var contextClickListener: View.OnContextClickListener? = null
    /**
     * Tip content size in pixels from checkbox_tip_height; 0 means unset, so tipSize is used
     * instead.
     */
    private var tipHeight = 0
    /**
     * Tip content size chosen by applySize; it is used only when tipHeight is 0.
     */
    private var tipSize = 0
    /**
     * The state last recorded under CHECKED_TAG_KEY. It is false until a Boolean has been stored
     * there.
     */
    private val checkedState: Boolean
        get() {
            val checkedTag = binding.root.getTag(CHECKED_TAG_KEY)
            return if (checkedTag is Boolean) checkedTag else false
        }

    init {

        binding = ViewCheckboxBinding.inflate(LayoutInflater.from(context), this)

        val sta = context.obtainStyledAttributes(
            attrs,
            R.styleable.CheckBoxView,
            defStyleAttr,
            0
        )
        try {

            // Sends touches anywhere on the layout through onTouch, so a tap outside the box still
            // toggles it.
            setOnTouchListener(this)

            clipChildren = sta.getBoolean(R.styleable.CheckBoxView_android_clipChildren, false)
            clipToPadding =
                sta.getBoolean(R.styleable.CheckBoxView_android_clipToPadding, false)

            // 提示图标大小
            tipHeight = sta.getDimensionPixelSize(R.styleable.CheckBoxView_checkbox_tip_height, 0)


            // This must run before setTipImage at the end of init, because setTipImage reads
            // tipSize.
            applySize(sta.getInt(R.styleable.CheckBoxView_size, 2))



            val textBody2 = sta.getResourceId(
                R.styleable.CheckBoxView_obFontTextAppearance,
                R.style.FontText_Medium_Body1
            )
            binding.checkbox.setTextAppearance(textBody2)
            binding.textview.setTextAppearance(textBody2)



            val isChecked = sta.getBoolean(R.styleable.CheckBoxView_android_checked, false)
            // This runs before this view is registered as the box's listener below, so the start
            // state is recorded without a callback.
            setChecked(isChecked)


            binding.checkbox.apply {
                setButtonDrawable(
                    sta.getResourceId(
                        R.styleable.CheckBoxView_checkbox_button,
                        R.drawable.selector_checkbox_toggle
                    )
                )
                setOnCheckedChangeListener(this@CheckBoxView)
                setOnClickListener {
                    dispatchClick(it)
                }

                // The box's own touches pass through handleTouch first, which can drop moves or
                // veto a release before the box's normal handling runs.
                setOnTouchListener { v, event ->
                    handleTouch(
                        v,
                        event
                    )
                }
            }


            binding.textview.apply {
                // 文本
                this@CheckBoxView.setText(sta.getString(R.styleable.CheckBoxView_android_text))
                // 最大显示行数
                val maxLine = sta.getInt(R.styleable.CheckBoxView_android_maxLines, -1)

                // The default of -1 means the attribute is absent and the view's own line limit is
                // kept; 0 is applied.
                if (maxLine > -1) {
                    setMaxLines(maxLine)
                }

                // 间隔
                val drawablePadding = sta.getDimension(
                    R.styleable.CheckBoxView_android_drawablePadding,
                    resources.getDimension(R.dimen.dp_8)
                )
                // drawablePadding (default dp_8) becomes the label's start margin, truncated to
                // whole pixels.
                val lp = binding.textview.layoutParams as LayoutParams
                lp.marginStart = drawablePadding.toInt()
                layoutParams = lp


                // Taps on the label also toggle the box through onTouch; setText(SpannableString)
                // removes this.
                setOnTouchListener(this@CheckBoxView)
            }

            val tip = sta.getResourceId(R.styleable.CheckBoxView_checkbox_tip, 0)
            // This reads tipHeight and tipSize, so it stays after both are set.
            setTipImage(tip)
        } finally {
            sta.recycle()
        }
    }


    /**
     * Size 1 maps to dp_14, and every other value, including the default 2, maps to dp_16,
     * truncated to pixels.
     */
    private fun applySize(size: Int) {
        tipSize = if (size == 1) {
            context.resources.getDimension(R.dimen.dp_14)
        } else {
            context.resources.getDimension(R.dimen.dp_16)
        }.toInt()
    }

    private fun setTipImage(drawableId: Int) {
        val tipIcon = binding.ivTip
        // An id of 0 (no checkbox_tip) hides the icon and gives it no click listener.
        if (drawableId == 0) {
            tipIcon.visibility = GONE
            return
        }

        // Padding is added on top of the content size, so it never shrinks the image. Example:
        // with tipHeight 0, tipSize 16 px and 4 px padding on each side, the icon is 24 x 24 px.
        if (tipHeight != 0) {
            tipIcon.layoutParams.apply {
                val params = tipIcon.layoutParams
                params.width = tipHeight + tipIcon.paddingStart + tipIcon.paddingEnd
                params.height = tipHeight + tipIcon.paddingTop + tipIcon.paddingBottom
                tipIcon.layoutParams = params
            }
        } else {
            tipIcon.layoutParams.apply {
                val params = tipIcon.layoutParams
                params.width = tipSize + tipIcon.paddingStart + tipIcon.paddingEnd
                params.height = tipSize + tipIcon.paddingTop + tipIcon.paddingBottom
                tipIcon.layoutParams = params
            }
        }

        tipIcon.setImageResource(drawableId)
        tipIcon.setOnClickListener {
            dispatchTipClick(it)
        }
    }


    fun getTextView(): FontTextView {
        return binding.textview
    }

    /**
     * Reads the inner box directly, not the recorded tag.
     */
    val isChecked: Boolean
        get() = binding.checkbox.isChecked

    /**
     * A change is accepted if the user is pressing the box or if it matches the recorded state; a
     * pressed change is recorded. Any other change is undone. The undo re-enters this method with
     * the recorded value, so the listener then receives that value.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed || isChecked == checkedState) {
            binding.root.setTag(CHECKED_TAG_KEY, isChecked)
            // Mirrors the box's pressed flag onto this layout, so the whole layout shows the
            // user's press.
            isPressed = buttonView.isPressed
            checkedChangeListener?.onCheckedChanged(
                this,
                isChecked
            )
        } else {
            setChecked(checkedState)
        }
    }


    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {
        // Touches on this layout and on the label are fed to the box's onTouchEvent, which
        // bypasses handleTouch, so the interceptor check is repeated here with this layout as its
        // view.
        return when (event?.action) {
            // Moves are consumed and not forwarded, so the box keeps its pressed state until
            // release wherever the finger goes.
            MotionEvent.ACTION_MOVE -> true

            MotionEvent.ACTION_UP -> {
                // A true result vetoes the tap: the box is unpressed and never sees the release,
                // so it does not toggle.
                if (contextClickListener?.onContextClick(this@CheckBoxView) == true) {
                    binding.checkbox.isPressed = false
                    return true
                }

                binding.checkbox.onTouchEvent(
                    event
                )
            }

            else -> binding.checkbox.onTouchEvent(
                event
            )
        }
    }

    /**
     * Records the flipped state before clicking, so onCheckedChanged accepts the toggle even
     * though the box is not pressed. The box's click listener then reaches viewClickListener.
     */
    override fun performClick(): Boolean {
        binding.root.setTag(CHECKED_TAG_KEY, !binding.checkbox.isChecked)
        return binding.checkbox.performClick()
    }


    fun setCheckInterceptorListener(checkInterceptorListener: View.OnContextClickListener?) {
        contextClickListener = checkInterceptorListener
    }

    fun setChecked(checked: Boolean) {
        // Recording first is required. onCheckedChanged compares against the tag, so a change made
        // before the tag was updated would be reverted.
        binding.root.setTag(CHECKED_TAG_KEY, checked)
        binding.checkbox.isChecked = checked
    }

    /**
     * Only the inner box and label change their enabled state; super is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.checkbox.isEnabled = enabled
        binding.textview.isEnabled = enabled
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener) {
        checkedChangeListener = listener
    }

    private fun dispatchTipClick(v: View?) {
        if (null != tipClickListener) {
            tipClickListener!!.onClick(v)
        }
    }

    fun setOnTipClickListener(listener: View.OnClickListener) {
        tipClickListener = listener
    }

    private fun dispatchClick(v: View?) {
        if (null != viewClickListener) {
            // Passes the inner checkbox, not v.
            viewClickListener!!.onClick(binding.checkbox)
        }
    }

    fun setText(text: String?) {
        val textView = binding.textview
        // Null or empty hides the label; the earlier text is left in place but not shown.
        if (TextUtils.isEmpty(text)) {
            textView.visibility = GONE
        } else {
            textView.text = text
            textView.visibility = VISIBLE
        }
    }

    fun setViewOnClickListener(viewClickListener: View.OnClickListener) {
        this.viewClickListener = viewClickListener
    }


    fun setText(text: SpannableString) {
        val textView = binding.textview
        // Drops the label's touch forwarding so that link taps do not toggle the box; this happens
        // even when the text is empty.
        textView.setOnTouchListener(null)
        if (TextUtils.isEmpty(text.toString())) {
            textView.visibility = GONE
        } else {
            // LinkMovementMethod makes clickable spans respond, and the transparent highlight
            // hides the tap highlight on them.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
            textView.text = text
            textView.visibility = VISIBLE
        }
    }


    interface CheckedChangeListener {
        fun onCheckedChanged(
            buttonView: View,
            isChecked: Boolean
        )
    }

    /**
     * Returning true stops the box's own onTouchEvent. Moves are always dropped, and a release is
     * dropped, with the box unpressed, when the interceptor returns true. Down and all other
     * events return false, so the box handles them normally.
     */
    private fun handleTouch(
        checkBox: View?,
        event: MotionEvent?
    ): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_MOVE -> true

            MotionEvent.ACTION_UP -> (contextClickListener?.onContextClick(
                checkBox!!
            ) ?: false).also { if (it) binding.checkbox.isPressed = false }

            else -> false
        }
    }
}
