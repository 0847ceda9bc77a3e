/*
 * Runs a suspend task in a loop on the main dispatcher, calling it once at start and again after
 * each fixed delay until stopped.
 */
package com.ixlatix.app.marketdatacenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** * 轮询任务 (按固定间隔循环执行 taskFunc，也充当一个定时器的作用) */
class PeriodTask(private val appScope: CoroutineScope, private val loopIntervalMills: Long, private val taskFunc: suspend PeriodTask.() -> Unit) {
    private var job: Job? = null

    @Synchronized
    fun startFallbackLoops() {
        // A start while the loop is still active is ignored, so each instance runs at most one
        // loop.
        if (job?.isActive != true) {
            job = appScope.launch(Dispatchers.Main) {
                while (isActive) {
                    taskFunc()
                    delay(loopIntervalMills)
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
    }
}
