package views

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * Shows, hides and sizes views for the screens; a hidden view is GONE unless the name says it
 * keeps its space.
 */
object ViewVisibility {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun Visible(view: View?) = show(view)

    @JvmStatic
    fun Hidden(view: View?) = hide(view)

    @JvmStatic
    fun setVisibleIf(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleWhen(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun showIf(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun showOrGone(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun visibleIf(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setDividerVisible(view: View?, visible: Boolean) = setVisible(view, visible)

    /** Puts a view back to its shown state. */
    @JvmStatic
    fun resetView(view: View?) = show(view)

    /** A value view is shown once it has its value. */
    @JvmStatic
    fun applyValueStyle(view: View?) = show(view)

    @JvmStatic
    fun setSelected(view: View?, selected: Boolean) {
        view?.isSelected = selected
    }

    /** Keeps the view's space while it is hidden. */
    @JvmStatic
    fun showOrHide(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun visibilityTransition(view: View?, visible: Boolean) = showOrHide(view, visible)

    @JvmStatic
    fun disable(view: View?) {
        view?.isEnabled = false
    }

    @JvmStatic
    fun highlight(view: View?) {
        view?.isSelected = true
    }

    @JvmStatic
    fun reset(tabLayout: TabLayout?) {
        tabLayout?.removeAllTabs()
    }

    @JvmStatic
    fun applyText(textView: TextView?, text: CharSequence?) {
        textView?.text = text
    }

    /** Text shrinks from maxSize down to minSize (pixels), in steps of step pixels, to fit. */
    @JvmStatic
    @JvmOverloads
    fun setSizeRange(textView: TextView?, minSize: Int, maxSize: Int, step: Int = 1) {
        if (textView == null) return
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView, minSize, maxSize, step, android.util.TypedValue.COMPLEX_UNIT_PX
        )
    }

    @JvmStatic
    fun applyDimens(textView: TextView?, minSize: Int, maxSize: Int, style: Int) =
        setSizeRange(textView, minSize, maxSize, style)

    @JvmStatic
    fun setDimensions(textView: TextView?, minSize: Int, maxSize: Int, step: Int) =
        setSizeRange(textView, minSize, maxSize, step)

    @JvmStatic
    fun setAutoSizeRange(textView: TextView?, minSize: Int, maxSize: Int) =
        setSizeRange(textView, minSize, maxSize)

    @JvmStatic
    fun autoSizeText(textView: TextView?, minSize: Int, maxSize: Int) =
        setSizeRange(textView, minSize, maxSize)

    /** Sets the view's width and height in pixels. */
    @JvmStatic
    fun applyLayoutParams(view: View?, width: Int, height: Int, orientation: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /** Gives the text's compound drawable at [position] (0 start, 1 top, 2 end, 3 bottom) a size and padding. */
    @JvmStatic
    fun setDrawableLayout(textView: TextView?, size: Int, padding: Int, position: Int) {
        if (textView == null) return
        textView.compoundDrawablePadding = padding
        val drawables = textView.compoundDrawablesRelative
        drawables.getOrNull(position)?.setBounds(0, 0, size, size)
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
