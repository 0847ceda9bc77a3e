package com.zalmeza.android.fpjs_pro_internal

/**
 * A decoded settings response: the settings it gives, and its status value.
 */
class DecodedResponse(val settings: ClientConfig, val status: ParsedValue)
