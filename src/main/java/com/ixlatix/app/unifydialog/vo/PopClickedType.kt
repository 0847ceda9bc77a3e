/*
 * Click-action string constants; PopEvent defaults to STAY for media and FORWARD for buttons.
 */
package com.ixlatix.app.unifydialog.vo

import androidx.annotation.Keep

@Keep
object PopClickedType {
    const val FORWARD = "FORWARD"
    const val STAY = "STAY"
    const val CLOSE = "CLOSE"
}
