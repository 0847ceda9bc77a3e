package filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets at most [scale] digits follow the decimal point; with a scale of 0 or less no point is
 * accepted.
 */
class ScaleFilter(private val scale: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val point = result.indexOf(".")
        if (point < 0) return null
        if (scale <= 0 || result.length - point - 1 > scale) return ""
        return null
    }
}
