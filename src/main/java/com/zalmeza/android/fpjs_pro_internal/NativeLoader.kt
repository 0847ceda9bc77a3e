/*
 * startLoad moves shared state from NotStarted or Failed to Loading under a lock. It then runs the
 * loader on an injected executor, which records Loaded or Failed and opens a latch. awaitLoaded
 * starts a load and waits up to 950 ms on that latch. After one wait times out, later calls return
 * false at once until that load ends or a new one starts.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Loads the native library on a background executor and lets callers wait a bounded time for it.
 */
@Suppress("UnsafeDynamicallyLoadedCode", "DEPRECATION")
internal object NativeLoader {

    @Volatile
    var loader: () -> Unit = LoadLibraryAction

    @Volatile
    private var loadState = LoadState.NotStarted

    @Volatile
    private var loadLatch: CountDownLatch = CountDownLatch(1)

    @Volatile
    private var timedOut = false

    private enum class LoadState {
        NotStarted,
        Loading,
        Loaded,
        Failed
    }

    fun awaitLoaded(): Boolean {
        startLoad()

        return when (loadState) {
            LoadState.Loaded -> {
                timedOut = false
                true
            }
            LoadState.Failed -> false
            LoadState.NotStarted, LoadState.Loading -> {
                // An earlier wait already timed out on this attempt, so this call returns at once
                // instead of blocking again.
                if (timedOut) return false

                val completed = try {
                    loadLatch.await(950, TimeUnit.MILLISECONDS)
                } catch (ex: java.lang.InterruptedException) {
                    // Restores the interrupt flag that the wait cleared and treats the wait as
                    // incomplete, which also sets timedOut.
                    Thread.currentThread().interrupt()
                    false
                }

                if (completed.not()) {
                    timedOut = true
                    return false
                }

                // The latch opened, but the loader may have failed, so only Loaded counts as
                // success.
                if (loadState == LoadState.Loaded) {
                    timedOut = false
                    return true
                }
                false
            }
        }
    }

    fun startLoad() {
        synchronized(this) {
            when (loadState) {
                LoadState.NotStarted, LoadState.Failed -> {
                    // Each attempt gets a new latch, because a failed attempt already opened the
                    // old one and waits on it would return at once.
                    loadLatch = CountDownLatch(1)
                    timedOut = false
                    loadState = LoadState.Loading
                }
                // An attempt is running or has finished, so no second load is submitted.
                LoadState.Loading, LoadState.Loaded -> return
            }
        }

        val executor: ThreadPoolExecutor = INJECTOR.injectDefaultExecutor()
        executor.execute {
            val loaded = try {
                loader()
                true
            } catch (e: UnsatisfiedLinkError) {
                false
            } catch (e: Exception) {
                false
            }
            // The state is written before countDown, so a waiter released by the latch sees the
            // final state.
            loadState = if (loaded) LoadState.Loaded else LoadState.Failed
            if (loaded) {
                timedOut = false
            }
            loadLatch.countDown()
        }
    }

}
