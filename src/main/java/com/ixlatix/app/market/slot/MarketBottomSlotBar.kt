/*
 * Shows a promotional slot as a bottom bar with an icon, text, a participate button and a close
 * control, and hides the bar whenever no slot is set. The init block builds the layered background
 * once. setSlot fills the views from a QuotesSlotUi and keeps it in currentSlot. The click setters
 * only forward taps to callbacks supplied by the host, which reads currentSlot to decide what to
 * open.
 */
package com.ixlatix.app.market.slot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.theme.ThemeColors
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey

import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewMarketBottomSlotBinding
import com.ixlatix.mvp.model.api.Api

import com.bumptech.glide.Glide

import views.ViewVisibility

class MarketBottomSlotBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMarketBottomSlotBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last value given to setSlot, null included, so click handlers act on what is on
     * screen.
     */
    var currentSlot: QuotesSlotUi? = null
        private set

    init {
        setupBackground()
        binding.btAction.setTextFromKey("ob_common_participate_now")
    }

    /**
     * Stacks three layers in draw order: the card fill, then a faint primary-colour glow, then the
     * border.
     */
    private fun setupBackground() {
        val radius = resources.getDimension(R.dimen.ob_spacing_xl)
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners are rounded.
        val topCornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        val fill = GradientDrawable().apply {
            setColor(ThemeColors.resolveAttrColor(context, R.attr.obCardBackgroundColor))
            cornerRadii = topCornerRadii
        }
        val primary = ContextCompat.getColor(context, R.color.ob_colorPrimary)
        // Alpha 12 of 255 makes the tint about five percent opaque at the top, and it fades to
        // transparent at the bottom.
        val glow = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.argb(12, Color.red(primary), Color.green(primary), Color.blue(primary)), Color.TRANSPARENT)
        ).apply {
            cornerRadii = topCornerRadii
        }
        val stroke = resources.getDimensionPixelSize(R.dimen.ob_card_stroke_width)
        // Negative insets push the left, right and bottom strokes out of bounds so only the top edge is drawn
        val border = InsetDrawable(
            GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadii = topCornerRadii
                setStroke(stroke, ThemeColors.resolveAttrColor(context, R.attr.obOutlineColor))
            },
            -stroke,
            0,
            -stroke,
            -stroke
        )
        binding.root.background = LayerDrawable(arrayOf<Drawable>(fill, glow, border))
        val padH = resources.getDimensionPixelSize(R.dimen.ob_spacing_m)
        val padV = resources.getDimensionPixelSize(R.dimen.ob_spacing_xl)
        // Relative padding makes the horizontal inset follow start and end in right-to-left
        // layouts.
        binding.root.setPaddingRelative(padH, padV, padH, padV)
    }

    /**
     * A null slot hides the bar and returns before touching the views, so the previous text and
     * image stay in the hidden view.
     */
    fun setSlot(slot: QuotesSlotUi?) {
        currentSlot = slot
        if (slot == null) {
            ViewVisibility.hide(this)
            return
        }
        ViewVisibility.show(this)
        binding.tvTabName.text = slot.content
        loadImage(slot.iconUrl)
    }

    fun setOnOpen(action: () -> Unit) {
        // The bar body and the button fire the same action, so a tap anywhere on the bar opens the
        // slot.
        this.bindClick { action() }
        binding.btAction.bindClick { action() }
    }

    fun setOnClose(action: () -> Unit) {
        binding.ivClose.bindClick { action() }
    }

    private fun loadImage(url: String?) {
        // A null or blank URL goes to Glide as null without being resolved, so Api.getImageUrl
        // only ever receives non-blank input.
        val normalized = url?.takeIf { it.isNotBlank() }?.let { Api.getImageUrl(it) }
        Glide.with(binding.ivOpen)
            .load(normalized)
            .placeholder(R.drawable.image_default_cover)
            .error(R.drawable.image_default_cover)
            .into(binding.ivOpen)
    }
}
