/*
 * Lays out a horizontal row of tags. Each tag is drawn as an image when it has a drawable, or
 * otherwise as a TagView themed with its style resource. updateItems rebuilds every child view
 * only when the list differs from the one last shown, and the optional size can swap the text
 * style.
 */
package com.ixlatix.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import com.ixlatix.client.R
import com.ixlatix.uicomponents.text.TagView
import com.ixlatix.uicomponents.text.TagView.Size
import java.util.concurrent.CopyOnWriteArrayList

class TagsContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Data class equality covers style, text and drawable, and that is what updateItems compares.
     */
    data class TagItem(val style: Int, val text: String, @param:DrawableRes var drawableResId: Int?) {
        fun hasDrawable(): Boolean = this.drawableResId != null
    }

    private var items = mutableListOf<TagItem>()

    init {
        orientation = HORIZONTAL
    }

    fun setItems(_items: List<TagItem>) {
        updateItems(_items)
    }

    fun updateItems(_items: List<TagItem>, _size: Size? = null) {
        // 内容相同则不重建
        if (items == _items) return

        items.clear()
        // The elements are copied into this view's own list, so adding or removing entries in the
        // caller's list later does not affect the next comparison.
        items.addAll(CopyOnWriteArrayList(_items))

        removeAllViews()
        for (item in items) {
            if (item.hasDrawable()) {
                val imgView = AppCompatImageView(context)
                imgView.layoutParams = createItemLayoutParams()
                imgView.setImageResource(item.drawableResId!!)
                addView(imgView)
            } else {
                val style = resolveStyle(_size, item.style)
                val tagView = TagView(ContextThemeWrapper(context, style))
                _size?.let {
                    tagView.setSize(_size)
                }
                tagView.setText(item.text)
                tagView.layoutParams = createItemLayoutParams()
                addView(tagView)
            }
        }
    }

    private fun createItemLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.tag_container_item_margin_right)
            marginStart = 0
        }
    }

    private fun resolveStyle(size: Size?, style: Int): Int {
        if (size == null) return style

        // Only ExtraSmall changes anything, mapping Texts_11m to Texts_10m; every other style is
        // returned unchanged.
        if (size == Size.ExtraSmall) {
            return if (style == R.style.Texts_11m) R.style.Texts_10m else style
        }

        return style
    }
}
