package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * Hands out the SDK's shared background executor. Its threads are daemons, so pending work never
 * keeps the process alive.
 */
internal object INJECTOR {
    private val defaultExecutor: ThreadPoolExecutor by lazy {
        Executors.newCachedThreadPool { runnable -> Thread(runnable).apply { isDaemon = true } } as ThreadPoolExecutor
    }

    fun injectDefaultExecutor(): ThreadPoolExecutor = defaultExecutor
}
