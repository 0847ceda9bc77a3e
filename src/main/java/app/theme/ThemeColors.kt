/*
 * Resolves colours and resource ids from the context's theme, falling back to plain colour
 * resources, and keeps a process-wide right-to-left flag that setRtl writes and the isRtl family
 * reads. Every colour getter, the trend ones included, ends in resolveColor. The many alias
 * methods only forward, so a change to resolveColor or getTrendColor reaches all of them. Trend
 * colours pick the upColor or downColor attribute by a boolean.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlatix.uicomponents.R
import java.util.Locale

/**
 * Colours read from the current theme (rise and fall colours included) and the layout direction
 * of the app's language.
 */
object ThemeColors {

    /**
     * Volatile so that a value written by setRtl on one thread is seen by readers on any other. It
     * starts false, so everything reads as left-to-right until setRtl(true) is called.
     */
    @Volatile
    private var rtl = false

    /** Colour of a theme attribute; an id that is no attribute is read as a colour resource. */
    @JvmStatic
    fun resolveColor(context: Context, attrOrColor: Int): Int {
        val value = TypedValue()
        // With resolveRefs true, a chain of attribute references is followed to its end. When the
        // theme has no such attribute, the id is taken as a colour resource, and
        // ContextCompat.getColor throws Resources.NotFoundException if it is not one.
        if (!context.theme.resolveAttribute(attrOrColor, value, true)) {
            return ContextCompat.getColor(context, attrOrColor)
        }
        // A non-zero resourceId means the attribute points at a colour resource, read through
        // ContextCompat so that a colour state list yields its default colour. A literal colour
        // value leaves resourceId at 0 and its ARGB value in data.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic fun getColor(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun getAttrColor(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun getThemeColor(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun getColorAttr(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun resolveAttr(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun resolveAttrColor(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun resolveColorAttr(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun resolveColorRes(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun resolve(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun colorOf(context: Context, attr: Int) = resolveColor(context, attr)
    @JvmStatic fun color(context: Context, attr: Int) = resolveColor(context, attr)

    /** Resource id that a theme attribute points at, 0 when it points at none. */
    @JvmStatic
    fun getThemeResourceId(context: Context, attr: Int): Int {
        val value = TypedValue()
        // Returns 0 both when the attribute is missing and when it holds a literal value rather
        // than a reference.
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }

    @JvmStatic fun resolveResId(context: Context, attr: Int) = getThemeResourceId(context, attr)

    @JvmStatic
    fun getColorStateList(context: Context, attr: Int): ColorStateList {
        val resId = getThemeResourceId(context, attr)
        // A referenced resource becomes its full state list, and the !! throws
        // NullPointerException if ContextCompat returns null. Without a reference, the single
        // resolved colour is wrapped as a list that has that colour in every state.
        return if (resId != 0) ContextCompat.getColorStateList(context, resId)!!
        else ColorStateList.valueOf(resolveColor(context, attr))
    }

    @JvmStatic fun resolveColorStateList(context: Context, attr: Int) = getColorStateList(context, attr)

    /** The theme's rise colour for true (up, buy, long, positive), its fall colour otherwise. */
    @JvmStatic
    fun getTrendColor(context: Context, isRise: Boolean): Int =
        resolveColor(context, if (isRise) R.attr.upColor else R.attr.downColor)

    @JvmStatic fun tradeColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getTradeColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun resolveTrendColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun pickTrendColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getColorForSign(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getSignColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getRateColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getRiseFallColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun riseFallColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getUpDownColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getPriceColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun priceColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)
    @JvmStatic fun getDirectionColor(context: Context, isRise: Boolean) = getTrendColor(context, isRise)

    /** The left tab is the buy side. */
    @JvmStatic fun resolveIndicatorColor(context: Context, isLeft: Boolean) = getTrendColor(context, isLeft)

    /** Set when the app's language changes. */
    @JvmStatic
    fun setRtl(rtl: Boolean) {
        this.rtl = rtl
    }

    @JvmStatic fun isRtl() = rtl
    /**
     * Reads the view's resolved layout direction, not the flag, so it can differ from isRtl() for
     * a view whose direction is set on its own.
     */
    @JvmStatic fun isRtl(view: View) = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    @JvmStatic fun isRtlLayout() = rtl
    @JvmStatic fun isRightToLeft() = rtl
    @JvmStatic fun isEnabled() = rtl
    @JvmStatic fun isLtr() = !rtl

    /**
     * Compares only language codes, so en-US and en-GB both count as English.
     */
    @JvmStatic fun isEnglish() = Locale.getDefault().language == Locale.ENGLISH.language
    @JvmStatic fun isEnglishLocale() = isEnglish()
    @JvmStatic fun useEnglishLocale() = isEnglish()

    /** Digits are grouped (99,999.52) in every language. */
    @JvmStatic fun isGroupingEnabled() = true

    @JvmStatic
    fun hide(view: View) {
        // GONE, unlike INVISIBLE, also frees the view's space in layout.
        view.visibility = View.GONE
    }

    /** Popups take their colours from the theme when they draw; nothing to prepare. */
    @JvmStatic
    fun beforeShowPopup() {
    }
}
