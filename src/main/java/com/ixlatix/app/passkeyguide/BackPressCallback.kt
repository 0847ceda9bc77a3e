/*
 * Routes a back press on the given activity to PassGuideManager.resetAndFinish instead of the
 * default back navigation.
 */
package com.ixlatix.app.passkeyguide

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val activity: ComponentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        PassGuideManager.resetAndFinish(activity)
    }
}
