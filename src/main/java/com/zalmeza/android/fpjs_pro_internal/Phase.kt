/*
 * Names the stages HttpFetcher reports to its tracker, each with a short label.
 */
package com.zalmeza.android.fpjs_pro_internal

internal enum class Phase(val label: String) {
    SETUP("setup"),
    CONNECT("connect"),
    BODY("body"),
    WRITE("write"),
    AWAIT_RESPONSE("ttfb"),
    READ_BODY("read"),
    DECODE("decode"),
    DONE("done")
}
