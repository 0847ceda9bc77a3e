/*
 * Shows a coloured notice with an optional leading icon, a title, an optional second line and a
 * closable action icon, all configured from XML attributes in init or later through the public
 * setters. The size variant picked by applySizeType sets the dimensions, margins and text styles
 * that setTexts, updatePadding and setIcon later read, so it must be applied first. setTexts
 * chooses between a single-text and a title-plus-content layout and then recomputes padding.
 * setMode recolours the background, icon and text for one of three status modes.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewNoticStatusBinding
import com.ixlatix.uicomponents.text.FontTextView
import app.theme.ThemeColors
import views.ViewVisibility

class NoticeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Children are inflated straight into this layout, and every method reaches them only through
     * this binding.
     */
    private val binding: ViewNoticStatusBinding =
        ViewNoticStatusBinding.inflate(LayoutInflater.from(context), this)

    // 1 selects the smaller layout variant, anything else the regular one
    private var size = 0

    /**
     * Edge length in pixels that setIcon gives to the leading drawable's bounds; it stays 0 until
     * applySizeType has run.
     */
    private var iconSize = 0

    /**
     * Colour from android:textColor, applied again after each setTextAppearance in applySizeType
     * because a text appearance replaces the colour; null keeps the style's colour.
     */
    private var textColor:ColorStateList? = null

    /**
     * Chooses the smooth tint rather than the container colour for the background in setMode.
     */
    private var floating: Boolean = false

    val titleView: FontTextView get() = binding.titleView

    init {

        context.obtainStyledAttributes(
            attrs,
            R.styleable.NoticeStatusView,
            defStyleAttr,
            0
        ).apply {
            try {
                // textColor must be read before applySizeType, which applies it, and applySizeType
                // must run before updatePadding, setTexts and setIcon, which read size and
                // iconSize.
                textColor = getColorStateList(R.styleable.NoticeStatusView_android_textColor)
                applySizeType(getInt(R.styleable.NoticeStatusView_size, 0))
                floating = getBoolean(R.styleable.NoticeStatusView_notice_isFloating, floating)
                val title = getString(R.styleable.NoticeStatusView_title)
                val content = getString(R.styleable.NoticeStatusView_notice_content)
                // Padding is set here on its own because setTexts returns without changing padding
                // when both strings are empty.
                updatePadding(title, content)
                setTexts(title, content)
                setActionVisible(getBoolean(R.styleable.NoticeStatusView_notice_show_action, false))
                val actionStatusIcon = getDrawable(R.styleable.NoticeStatusView_notice_action_icon)
                binding.actionIcon.setImageDrawable(actionStatusIcon)
                // tapping the action hides the whole notice
                binding.actionIcon.setOnClickListener { ViewVisibility.Hidden(this@NoticeStatusView) }
                // The tint is applied only when the attribute is present, so an absent attribute
                // leaves the drawable's own colours.
                val ac =
                    getColorStateList(R.styleable.NoticeStatusView_notice_action_tint)
                if (ac != null) {
                    binding.actionIcon.imageTintList = ac
                }
                setIcon(getDrawable(R.styleable.NoticeStatusView_icon))
                val iconTint = getColorStateList(R.styleable.NoticeStatusView_iconTint)
                TextViewCompat.setCompoundDrawableTintList(binding.iconView, iconTint)

            } finally {
                recycle()
            }
        }
    }
    /**
     * Padding shrinks when only one of the two texts is present, with size 1 shrinking it further;
     * for example a title alone at size 1 gives 12dp horizontal and 6dp vertical, and both texts
     * at the regular size give 16dp on every side.
     */
    private fun updatePadding(title: CharSequence?, content: CharSequence?) {
        val hasTitle = !TextUtils.isEmpty(title)
        val hasContent = !TextUtils.isEmpty(content)

        var horizontalPadding: Int
        var verticalPadding: Int

        if (!hasTitle || !hasContent) {
            horizontalPadding = context.resources.getDimension(R.dimen.dp_16).toInt()
            verticalPadding = context.resources.getDimension(R.dimen.dp_10).toInt()
            if (size == 1) {
                horizontalPadding = context.resources.getDimension(R.dimen.dp_12).toInt()
                verticalPadding = context.resources.getDimension(R.dimen.dp_6).toInt()
            }
        } else {
            horizontalPadding = context.resources.getDimension(R.dimen.dp_16).toInt()
            verticalPadding = context.resources.getDimension(R.dimen.dp_16).toInt()
            if (size == 1){
                verticalPadding = context.resources.getDimension(R.dimen.dp_12).toInt()
            }
        }
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Records the variant in size and sets every size-dependent measure in one place: size 1 gives
     * a 16dp icon, 14dp action width, 6dp title margins and 20dp lines, and any other value gives
     * 18dp, 16dp, 8dp and 22dp.
     */
    private fun applySizeType(sizeType: Int) {
        size = sizeType
        val iconSizePx: Int
        val margin: Int
        val titleStyle: Int
        val titleHeight: Int
        val contentStyle: Int
        val marginTop: Int
        val contentHeight: Int
        if (size == 1) {
            iconSize = context.resources.getDimension(R.dimen.dp_16).toInt()
            iconSizePx = context.resources.getDimension(R.dimen.dp_14).toInt()
            margin = context.resources.getDimension(R.dimen.dp_6).toInt()
            titleStyle = R.style.FontText_Bold_Body2_PrimaryColor
            titleHeight = context.resources.getDimension(R.dimen.dp_20).toInt()
            contentStyle = R.style.FontText_Medium_Caption_PrimaryColor
            marginTop= context.resources.getDimension(R.dimen.dp_4).toInt()
            contentHeight = context.resources.getDimension(R.dimen.dp_20).toInt()
        } else {
            iconSize = context.resources.getDimension(R.dimen.dp_18).toInt()
            iconSizePx = context.resources.getDimension(R.dimen.dp_16).toInt()
            margin = context.resources.getDimension(R.dimen.dp_8).toInt()
            titleStyle = R.style.FontText_Bold_Body1_PrimaryColor
            titleHeight = context.resources.getDimension(R.dimen.dp_22).toInt()
            contentStyle = R.style.FontText_Medium_Body2_PrimaryColor
            marginTop= context.resources.getDimension(R.dimen.dp_8).toInt()
            contentHeight = context.resources.getDimension(R.dimen.dp_22).toInt()
        }

        binding.apply{
            // The icon view is a text view carrying a compound drawable, so it gets the title's
            // text appearance as well.
            iconView.setTextAppearance(titleStyle)

            actionIcon.apply {
                // The action icon's height is the title line height, while its width comes from
                // iconSizePx, not from iconSize.
                layoutParams = layoutParams.apply {
                    width = iconSizePx
                    height = titleHeight
                }
            }

            titleView.apply {

                TextViewCompat.setLineHeight(this, titleHeight)

                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(margin, 0, margin, 0)
                    // The changed margins are assigned back to layoutParams so that they take
                    // effect.
                    layoutParams = this
                }
                setTextAppearance(titleStyle)
                // Re-applied here because the setTextAppearance call just before replaced the
                // colour.
                textColor?.let { setTextColor(it) }
                minHeight = titleHeight
            }
            contentView.apply {
                TextViewCompat.setLineHeight(this, contentHeight)
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, marginTop, 0, 0)
                    layoutParams = this
                }
                setTextAppearance(contentStyle)
                textColor?.let { setTextColor(it) }
            }
        }
    }

    /**
     * Does nothing, including no padding update, when both are empty. Otherwise, a single text
     * always goes into titleView, whichever argument held it, and the content view is hidden. With
     * both texts present, the title is limited to one line with a larger text size, and the
     * message is shown below it.
     */
    fun setTexts(title: CharSequence? = null, msg: CharSequence? = null) {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(msg)) {
            return
        }

        if (TextUtils.isEmpty(title)|| TextUtils.isEmpty(msg)){
            binding.titleView.apply {
                maxLines = Integer.MAX_VALUE
                text = if (!TextUtils.isEmpty(title)) title else if (!TextUtils.isEmpty(msg)) msg else ""
                // The single-text sizes step down one level from the two-text sizes, with size 1
                // using the smaller of each pair.
                val textSize =  if (size == 1) R.dimen.text_level_5 else R.dimen.text_level_4
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(textSize))
                setTypeface(1)
            }
            ViewVisibility.Hidden(binding.contentView)
        } else {
            binding.titleView.apply {
                text = title
                setTypeface(2)
                val textSize =  if (size == 1) R.dimen.text_level_4 else R.dimen.text_level_3
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(textSize))
                maxLines = 1
            }
            binding.contentView.apply {
                text = msg
                ViewVisibility.Visible(this)
            }
        }
        // Runs last so the padding matches whichever of the two layouts was just chosen.
        updatePadding(title, msg)
    }

    fun setActionVisible(show:Boolean) {
        ViewVisibility.setVisible(binding.actionIcon, show)
    }

    /**
     * A null icon hides the icon view, while a drawable is sized to iconSize and placed at the
     * start of the icon view.
     */
    fun setIcon(icon: Drawable?) {
        val iconView = binding.iconView
        if (icon != null) {
            // mutate gives this drawable its own state, so the bounds and the tint from setMode do
            // not reach other users of the same resource.
            val drawable = icon.mutate()
            if (null != drawable) {
                drawable.setBounds(0, 0, iconSize, iconSize)
                iconView.setCompoundDrawablesRelative(drawable, null, null, null)
                ViewVisibility.Visible(iconView)
            } else {
                ViewVisibility.Hidden(iconView)
            }
        } else {
            ViewVisibility.Hidden(iconView)
        }
    }

    fun setMode(mode: String) {
        // Each mode sets the background tint and icon and yields its accent colour; any other
        // string throws before anything is changed.
        val resColor: Int = when (mode) {
            "model_normal" -> {
                this.backgroundTintList = ColorStateList.valueOf(ThemeColors.resolve(context,if (floating) R.attr.tintsGreenSmooth else R.attr.successContainer))
                setIcon(ResourcesCompat.getDrawable(resources, R.drawable.status_tip_success, null))
                ThemeColors.resolve(context, R.attr.success)
            }

            "model_warning" -> {
                this.backgroundTintList = ColorStateList.valueOf(ThemeColors.resolve(context,if (floating) R.attr.tintsYellowSmooth else R.attr.warningContainer))
                setIcon(ResourcesCompat.getDrawable(resources, R.drawable.status_tip_warning, null))
                ThemeColors.resolve(context, R.attr.warning)
            }

            "model_error" -> {
                this.backgroundTintList = ColorStateList.valueOf(ThemeColors.resolve(context,if (floating) R.attr.tintsRedSmooth else R.attr.errorContainer))
                setIcon(ResourcesCompat.getDrawable(resources, R.drawable.status_tip_error, null))
                ThemeColors.resolve(context, R.attr.error)
            }

            else -> throw java.lang.IllegalArgumentException("the $mode is illegal argument")
        }

        // The accent colour replaces any android:textColor from XML on both texts and also tints
        // the icon.
        binding.apply {
            titleView.setTextColor(resColor)
            contentView.setTextColor(resColor)
            TextViewCompat.setCompoundDrawableTintList(iconView, ColorStateList.valueOf(resColor))
        }
    }

    /**
     * Replaces the default listener from init that hides the notice; passing null leaves the
     * action with no click handling.
     */
    fun setOnActionClickListener(listener: OnClickListener?) {
        binding.actionIcon.setOnClickListener(listener)
    }

    /**
     * Passes the text as the title argument, so it always uses the single-text layout.
     */
    fun setInfo(content:CharSequence?) {
        setTexts(content)
    }

    companion object
}
