/*
 * Wraps strings for left-to-right display, and tests numeric text by whether BigDecimal parses it,
 * so null or unparsable input gives false.
 */
package util.ext

import com.ixlatix.utilslib.StringUtils
import java.math.BigDecimal

fun String.normalize(): String = StringUtils.wrapLtr(this)

fun String?.isNumeric(): Boolean {
    return try {
        BigDecimal(this)
        true
    } catch (e: Exception) {
        false
    }
}
