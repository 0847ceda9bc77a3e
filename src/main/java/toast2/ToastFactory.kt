/*
 * Hands out the shared empty toast handler and builds plain toast styles with an optional bottom
 * offset in pixels.
 */
package toast2

import toast3.PlainToastStyle
import toaststyle.DefaultToastAnimation
import toaststyle.DefaultToastGravity
import toaststyle.DefaultToastPlacement

internal object ToastFactory {

    private val gravity = DefaultToastGravity
    private val animation = DefaultToastAnimation
    private val placement = DefaultToastPlacement
    private val emptyHandler = EmptyToastHandler

    @JvmStatic
    fun getEmptyHandler(): EmptyToastHandler {
        return emptyHandler
    }

    @JvmStatic
    fun createWithBottomOffset(bottomOffsetPix: Int? = null): PlainToastStyle {
        return PlainToastStyle(bottomOffsetPix)
    }

}
