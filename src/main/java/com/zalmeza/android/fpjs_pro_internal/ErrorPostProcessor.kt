package com.zalmeza.android.fpjs_pro_internal

/**
 * Turns an error's message into the diagnostic text that the SDK reports, from the message, the
 * tag of where it arose, the tag of its cause and the attributes gathered for it.
 */
internal typealias ErrorPostProcessor = (message: String?, source: String, cause: String?, attributes: List<Attribute?>) -> String
