/*
 * Enumerates six stages, each carrying a lowercase string value, with BETWEEN mapped to
 * signals_done.
 */
package com.zalmeza.android.fpjs_pro_internal

enum class FingerprintStage(val value : String) {
    QUEUED("queued"),
    CONFIG("config"),
    SIGNALS("signals"),
    BETWEEN("signals_done"),
    NETWORK("network"),
    DONE("done")
}
