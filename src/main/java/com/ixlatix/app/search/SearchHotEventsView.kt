/*
 * Shows recommended events as chips in a flexbox, collapsed to its first two wrapped lines with a
 * fold/unfold toggle when there are more. setEvents resets all state and rebuilds the chips. On
 * measure, when the content width changes, the chips are measured with all shown to find the index
 * of the first chip on the third line. Each measure then hides chips from that index on while
 * collapsed, updates the toggle and measures again. The toggle only flips the collapsed flag and
 * requests layout, so the cached split is reused until the width changes.
 */
package com.ixlatix.app.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutSearchHotEventChipBinding
import com.ixlatix.client.databinding.LayoutSearchHotEventsBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.market.RecommendEvent
import com.bumptech.glide.Glide
import org.json.JSONArray
import app.log.AppLog

class SearchHotEventsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object

    interface OnEventClickListener {
        fun onEventClick(event: RecommendEvent)
    }

    private val binding = LayoutSearchHotEventsBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * The current events; a chip is built for each one, in list order.
     */
    private var events: List<RecommendEvent> = emptyList()

    /**
     * Starts collapsed and returns to collapsed on every setEvents call.
     */
    private var collapsed = true

    private var hasOverflow = false

    /**
     * -1 never matches a real width, so the next measure recomputes the line split.
     */
    private var lastContentWidth = -1

    private var lineCount = 0

    /**
     * Index of the first chip on the third line. With lines of 4, 3 and 2 chips this is 7, so
     * chips 0 to 6 stay visible while collapsed.
     */
    private var visibleCount = 0

    private var clickListener: OnEventClickListener? = null

    init {
        binding.textView2.setTextFromKey("ob_search_activity_title")
        binding.linearLayout.setOnClickListener {
            // Width is unchanged, so the next measure skips the recount and only reapplies
            // visibility and the toggle.
            collapsed = !collapsed
            requestLayout()
        }
    }

    fun setEvents(items: List<RecommendEvent>?) {
        // A null list is treated as empty, which also hides the whole view.
        events = items.orEmpty()
        collapsed = true
        hasOverflow = false
        lastContentWidth = -1
        lineCount = 0
        visibleCount = 0
        renderEvents()
        visibility = if (events.isEmpty()) GONE else VISIBLE
        requestLayout()
    }

    fun setOnEventClickListener(listener: OnEventClickListener?) {
        clickListener = listener
    }

    private fun renderEvents() {
        val flexboxLayout = binding.flexboxLayout
        flexboxLayout.removeAllViews()
        if (events.isEmpty()) return
        val inflater = LayoutInflater.from(context)
        events.forEach { event ->
            val chip = LayoutSearchHotEventChipBinding.inflate(inflater, flexboxLayout, false)
            // Uses the title unless it is null or blank, then the subtitle. A blank title with a
            // null subtitle gives an empty chip text.
            val displayText = event.title?.takeIf { it.isNotBlank() }
                ?: event.subtitle
                ?: ""
            chip.textView.text = displayText
            loadIcon(chip.imageView, event.contentImages)
            chip.root.bindClick {
                clickListener?.onEventClick(event)
            }
            flexboxLayout.addView(chip.root)
        }
    }

    private fun loadIcon(imageView: ImageView, contentImages: String?) {
        val imageUrl = parseFirstImageUrl(contentImages)
        if (imageUrl.isNullOrEmpty()) {
            imageView.isGone = true
        } else {
            imageView.isVisible = true
            Glide.with(imageView)
                .load(imageUrl)
                .dontAnimate()
                .placeholder(R.drawable.ic_placeholder_loading)
                .into(imageView)
        }
    }

    /**
     * The field is read as a JSON array, and only its first element is passed to Api.getImageUrl.
     * Malformed JSON is logged and returns null, which hides the icon.
     */
    private fun parseFirstImageUrl(contentImages: String?): String? {
        if (contentImages.isNullOrBlank()) return null
        return try {
            val jsonArray = JSONArray(contentImages)
            if (jsonArray.length() == 0) null else Api.getImageUrl(jsonArray.getString(0))
        } catch (e: Exception) {
            AppLog.error(e, "Search hot event icon parse failed.")
            null
        }
    }

    private fun showAllChildren() {
        val flexboxLayout = binding.flexboxLayout
        for (i in 0 until flexboxLayout.childCount) {
            flexboxLayout.getChildAt(i).isVisible = true
        }
    }

    private fun updateChildVisibility() {
        val flexboxLayout = binding.flexboxLayout
        // Chips are only cut when both overflowing and collapsed; otherwise every chip is shown.
        val visibleChildCount = if (hasOverflow && collapsed) {
            visibleCount
        } else {
            flexboxLayout.childCount
        }
        for (i in 0 until flexboxLayout.childCount) {
            flexboxLayout.getChildAt(i).isVisible = i < visibleChildCount
        }
    }

    private fun updateToggleButton() {
        binding.linearLayout.isVisible = hasOverflow
        if (!hasOverflow) return

        val text = ResourceStrings.getString(if (collapsed) "ob_unfold" else "ob_fold")
        if (binding.textView1.text != text) {
            binding.textView1.text = text
        }

        val
                iconRes = if (collapsed) R.drawable.ic_dex_association_down else R.drawable.ic_dex_association_up
        // The tag holds the last icon resource, so the image is reloaded only when the arrow
        // direction changes.
        if (binding.imageView.tag != iconRes) {
            binding.imageView.tag = iconRes
            binding.imageView.setImageResource(iconRes)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        applyMaxWidth(contentWidth)
        // Chips are made visible before this measure so the line split counts every chip, not only
        // those a previous collapse left visible.
        if (contentWidth != lastContentWidth) {
            showAllChildren()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val flexLines: List<FlexLine> = binding.flexboxLayout.flexLines
            lineCount = flexLines.size
            // Only the first two lines stay visible while collapsed
            visibleCount = if (flexLines.size > 2) {
                flexLines[2].firstIndex
            } else {
                binding.flexboxLayout.childCount
            }
            lastContentWidth = contentWidth
        }
        // More than two lines means overflow, so the toggle appears.
        hasOverflow = lineCount > 2
        updateChildVisibility()
        updateToggleButton()
        // Measured again because child visibility may have changed since the first pass or since
        // the last layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun applyMaxWidth(contentWidth: Int) {
        // A zero or negative content width leaves the chips' previous max widths untouched.
        // Otherwise each chip is capped at the content width, so a single chip never runs wider
        // than one line.
        if (contentWidth <= 0) return
        val flexboxLayout = binding.flexboxLayout
        for (i in 0 until flexboxLayout.childCount) {
            (flexboxLayout.getChildAt(i).layoutParams as? FlexboxLayout.LayoutParams)?.maxWidth = contentWidth
        }
    }
}
