/*
 * Wraps one nullable list of page strings, which @Keep keeps intact under code shrinking.
 */
package com.ixlatix.mvvm.letterPush

import androidx.annotation.Keep

@Keep
data class DisplayConfig(
    val appShowPage:List<String>?,
)
