/*
 * Throws InterruptedException if the current thread was interrupted; Thread.interrupted() also
 * clears the flag.
 */
package com.zalmeza.android.fpjs_pro.tools.threading

object SafeWithTimeoutProContext {

    fun checkInterrupted() {
        if (Thread.interrupted()) {
            throw InterruptedException()
        }
    }
}
