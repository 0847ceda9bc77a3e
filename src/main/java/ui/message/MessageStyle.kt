/*
 * Each case carries the theme style resource that MessageBox.create applies.
 */
package ui.message

import androidx.annotation.StyleRes
import com.ixlatix.uicomponents.R

sealed class MessageStyle(
    @StyleRes val styleId: Int
) {
    data object Success : MessageStyle(R.style.MessageBox_Success)
    data object Warning : MessageStyle(R.style.MessageBox_Warning)
}
