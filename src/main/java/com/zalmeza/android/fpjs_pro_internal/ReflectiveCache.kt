package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.ConcurrentHashMap

object ReflectiveCache {
    private val cache: MutableMap<String, Long> = ConcurrentHashMap<String, Long>()

    // Looked up by name through reflection.
    fun D8871(): MutableMap<String, Long> {
        return cache
    }
}
