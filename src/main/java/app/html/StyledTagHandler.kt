/*
 * Turns the style attribute of one configured HTML tag into text spans while Html parses markup.
 * On the opening tag it copies the element's attributes by reflection into a map and records the
 * text length. On the closing tag it styles the text appended since then with background color,
 * text color and size spans, then clears the map.
 */
package app.html

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import com.ixlatix.app.utils.TextUtil
import com.warkiz.widget.SizeUtils
import java.util.Locale
import org.xml.sax.XMLReader

/**
 * tag is matched by plain equality against each tag the parser reports; context only serves the
 * sp-to-pixel conversion.
 */
class StyledTagHandler(private val tag: String?, private val context: Context) : Html.TagHandler {
    /**
     * Start offset of the current span, taken at the opening tag.
     */
    private var spanStart: Int? = 0
    private val attributes = HashMap<String, String>()

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag == this.tag) {
            readAttributes(xmlReader)
            if (opening) {
                markStart(output)
            } else {
                applyStyleAttribute(output)
                // Clearing keeps one element's attributes from leaking into the next.
                attributes.clear()
            }
        }
    }

    // 通过反射读取解析器当前标签的属性
    private fun readAttributes(xmlReader: XMLReader?) {
        // Any exception, such as a missing internal field, is swallowed and leaves the map as it
        // was.
        try {
            var field = xmlReader?.javaClass?.getDeclaredField("theNewElement")
            field?.setAccessible(true)
            val any = field?.get(xmlReader)
            field = any?.javaClass?.getDeclaredField("theAtts")
            field?.setAccessible(true)
            val any2 = field?.get(any)
            field = any2?.javaClass?.getDeclaredField("data")
            field?.setAccessible(true)
            val data = field?.get(any2) as kotlin.Array<Any?>
            field = any2!!.javaClass.getDeclaredField("length")
            field.setAccessible(true)
            val length = field!!.get(any2) as Int
            var i = 0
            while (i < length) {
                // 每个属性占5个槽位，下标1为属性名，下标4为属性值
                attributes[data[i * 5 + 1] as String] = data[i * 5 + 4] as String
                i++
            }
        } catch (e: Exception) {
        }
    }

    private fun markStart(output: Editable?) {
        this.spanStart = output?.length
    }

    private fun applyStyleAttribute(output: Editable?) {
        val endPos = output?.length
        val styleStr = attributes!!["style"]
        if (!TextUtils.isEmpty(styleStr)) {
            applyStyle(spanStart, endPos, output, styleStr)
        }
    }


    companion object ColorHelper {
        private fun toHexByte(number: Int): String {
            // Masking keeps the low 8 bits and short results are left-padded, so 10 gives "0A",
            // 255 gives "FF" and 256 gives "00".
            val hex = Integer.toHexString(number and 255)
            val builder = StringBuilder(hex)
            while (builder.length < 2) {
                builder.insert(0, "0")
            }
            return builder.toString().uppercase(Locale.getDefault())
        }

        private fun formatHex(r: Int, g: Int, b: Int): String {
            return "#" + toHexByte(r) + toHexByte(g) + toHexByte(b)
        }
    }


    private fun applyStyle(startPos: Int?, endPos: Int?, element: Editable?, styleValue: String?) {
        // Only declarations that split on ':' into exactly two parts are kept, trimmed; "color:
        // rgb(255, 0, 16); font-size: 14px" gives color "rgb(255, 0, 16)" and font-size "14px".
        val groups: List<String>? = styleValue?.split(";")
        val styles = HashMap<String, String>()
        if (groups != null) {
            for (group in groups) {
                val styleGroup = group.split(":")
                if (styleGroup.size == 2) {
                    styles[styleGroup[0].trim()] = styleGroup[1].trim()
                }
            }
        }

        var background: String? = styles["background-color"]
        if (!TextUtil.isBlankOrNull(background)) {
            // An rgb( or rgba( value with comma-space separators becomes hex: "255, 0, 16" formats
            // as "#FF0010"; alpha is ignored, and fewer than three parts leave the string for
            // parseColor.
            if (background!!.startsWith("rgb")) {
                background = background.replace("rgba(", "").replace("rgb(", "").replace(")", "")
                val rgb = background.split(", ")
                if (rgb.size > 2) {
                    background = ColorHelper.formatHex(rgb[0].trim().toInt(), rgb[1].trim().toInt(), rgb[2].trim().toInt())
                }
            }

            if (element != null) {
                // A parse failure or null offset is caught and printed, skipping only this span.
                try {
                    element.setSpan(BackgroundColorSpan(Color.parseColor(background)), startPos!!, endPos!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        var color: String? = styles["color"]
        if (!TextUtil.isBlankOrNull(color)) {
            // Same conversion as the background color, applied to the text color.
            if (color!!.startsWith("rgb")) {
                color = color.replace("rgba(", "").replace("rgb(", "").replace(")", "")
                val rgb = color.split(", ")
                if (rgb.size > 2) {
                    color = ColorHelper.formatHex(rgb[0].trim().toInt(), rgb[1].trim().toInt(), rgb[2].trim().toInt())
                }
            }

            if (element != null) {
                try {
                    element.setSpan(ForegroundColorSpan(Color.parseColor(color)), startPos!!, endPos!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val footSize: String? = styles["font-size"]
        if (!TextUtil.isBlankOrNull(footSize)) {
            // Text before the first "px" is read as sp, so "14px" gives 14; a non-numeric value
            // throws inside the try and sets no size span.
            val split = footSize!!.split("px")
            val size = split[0]
            try {
                val h = SizeUtils.sp2px(context, size.toFloat())
                if (element != null) {
                    element.setSpan(AbsoluteSizeSpan(h), startPos!!, endPos!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
