package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks the view with [targetId] on pages beside the current one, down to [minScale] one page
 * away; the page itself is scaled when it has no such view.
 */
class ScalePageTransformer(private val minScale: Float, private val targetId: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val target = page.findViewById<View>(targetId) ?: page
        val scale = minScale + (1f - minScale) * (1f - abs(position).coerceAtMost(1f))
        target.scaleX = scale
        target.scaleY = scale
    }
}
