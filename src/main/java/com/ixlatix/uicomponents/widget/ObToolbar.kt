/*
 * A toolbar that hides the platform title and subtitle and shows its own title and subtitle views
 * inside an inflated container instead. init applies the XML text styles, colour, line limit,
 * gravity, drawables and padding to these views, and then clears the built-in title. setTitle and
 * setSubTitle show or hide each view by whether its text is empty, then show the container only
 * while at least one of them is visible.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewObToolbarBinding
import views.ViewVisibility

class ObToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Attached to the toolbar at inflation, so the custom title views sit among the toolbar's own
     * children.
     */
    private val binding = ViewObToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ObToolbar, defStyleAttr, 0).apply {
            try {
                binding.titleView.apply {

                    // Falls back to the Text_HeadLine_ToolBar style when no title text appearance
                    // is given.
                    setTextAppearance(
                        getResourceId(
                            R.styleable.ObToolbar_title_textAppearance,
                            R.style.Text_HeadLine_ToolBar
                        )
                    )

                    // Colour, line limit and gravity are changed only when set in XML, so the text
                    // appearance's values hold otherwise.
                    if (hasValue(R.styleable.ObToolbar_title_textColor)) {
                        setTextColor(getColor(R.styleable.ObToolbar_title_textColor, 0))
                    }

                    if (hasValue(R.styleable.ObToolbar_title_maxLines)) {
                        maxLines = getInteger(R.styleable.ObToolbar_title_maxLines, 1)
                    }
                    if (hasValue(R.styleable.ObToolbar_titles_gravity)) {
                        setTitleGravity(getInt(R.styleable.ObToolbar_titles_gravity, Gravity.CENTER))
                    }

                    // Calls this class's String overload, which also hides the view when the title
                    // is missing or empty.
                    setTitle(getString(R.styleable.ObToolbar_title))

                    val startDrawable = if (hasValue(R.styleable.ObToolbar_title_drawableStart))
                        getDrawable(R.styleable.ObToolbar_title_drawableStart)
                    else null
                    val endDrawable = if (hasValue(R.styleable.ObToolbar_title_drawableEnd))
                        getDrawable(R.styleable.ObToolbar_title_drawableEnd)
                    else null
                    setTitleDrawables(startDrawable, endDrawable)

                    // The drawable padding defaults to 4dp when the attribute is absent.
                    compoundDrawablePadding = getDimension(
                        R.styleable.ObToolbar_title_drawablePadding,
                        context.resources.getDimension(R.dimen.dp_4)
                    ).toInt()
                }

                binding.subtitleView.apply {
                    setTextAppearance(
                        getResourceId(
                            R.styleable.ObToolbar_subtitle_textAppearance,
                            R.style.FontText_Medium_Caption_PrimaryColor
                        )
                    )
                    setSubTitle(getString(R.styleable.ObToolbar_subtitle))
                }

                binding.apply {
                    // Applied after setTitle and setSubTitle have set the container's visibility,
                    // so an explicit showTitle overrides it, but only until the next setTitle or
                    // setSubTitle call recomputes it.
                    if (hasValue(R.styleable.ObToolbar_showTitle)) {
                        ViewVisibility.setVisible(
                            toolbarLayout,
                            getBoolean(R.styleable.ObToolbar_showTitle, true)
                        )
                    }

                    // One value pads both sides of the container, with 10dp as the fallback.
                    if (hasValue(R.styleable.ObToolbar_title_padding_horizontal)) {
                        toolbarLayout.setPadding(
                            getDimension(
                                R.styleable.ObToolbar_title_padding_horizontal,
                                context.resources.getDimension(R.dimen.dp_10)
                            ).toInt(),
                            0,
                            getDimension(
                                R.styleable.ObToolbar_title_padding_horizontal,
                                context.resources.getDimension(R.dimen.dp_10)
                            ).toInt(),
                            0
                        )
                    }
                }

            } finally {
                recycle()
            }
        }
        // Clears the Toolbar's own title and subtitle so only the custom views show text.
        super.setTitle("")
        super.setSubtitle("")
    }

    /**
     * The container is shown while either child is visible and hidden when both are gone.
     */
    private fun updateTitleVisibility() {
        ViewVisibility.setVisible(
            binding.toolbarLayout,
            binding.titleView.visibility == View.VISIBLE || binding.subtitleView.visibility == View.VISIBLE
        )
    }

    fun setTitleDrawables(startDrawable: Drawable?, endDrawable: Drawable?) {
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
            startDrawable,
            null,
            endDrawable,
            null
        )
    }

    /**
     * Reports the custom view's text, not the text stored by the base Toolbar.
     */
    override fun getTitle(): CharSequence = binding.titleView.text

    fun setSubTitle(title: String?) {
        binding.subtitleView.apply {
            text = title
            visibility = if (TextUtils.isEmpty(title)) GONE else VISIBLE
        }
        updateTitleVisibility()
    }

    /**
     * An overload taking String: Kotlin sends String arguments here, while other CharSequence
     * values still reach the base Toolbar's setTitle.
     */
    fun setTitle(title: String?) {
        try {
            binding.titleView.apply {
                visibility = if (TextUtils.isEmpty(title)) GONE else VISIBLE
                text = title
            }
            updateTitleVisibility()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setTitleClickListener(listener: OnClickListener) {
        binding.titleView.setOnClickListener(listener)
    }

    /**
     * Sets the same gravity on the container and on both text views. This relies on the
     * container's params being Toolbar.LayoutParams and the text views' params being
     * LinearLayout.LayoutParams, otherwise the casts fail. Each params object is assigned back so
     * the change takes effect.
     */
    fun setTitleGravity(gravity: Int) {
        binding.apply {
            toolbarLayout.layoutParams = (toolbarLayout.layoutParams as Toolbar.LayoutParams).apply {
                this.gravity = gravity
            }
            titleView.layoutParams = (titleView.layoutParams as LinearLayout.LayoutParams).apply {
                this.gravity = gravity
            }
            subtitleView.layoutParams =
                (subtitleView.layoutParams as LinearLayout.LayoutParams).apply {
                    this.gravity = gravity
                }
        }
    }
}
