/*
 * Passes a ping result value unchanged to the fragment's showPingResult.
 */
package com.ixlatix.mvp.ui.fragment.transaction

internal fun SpotFragment.handlePingResult(msec: Int) {
    showPingResult(msec)
}
