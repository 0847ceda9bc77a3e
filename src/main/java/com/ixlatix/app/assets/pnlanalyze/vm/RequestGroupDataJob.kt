/*
 * Runs one group-data refresh: it shows full-screen loading unless this is a pull-to-refresh,
 * records the requested month, and fetches all group data concurrently. It applies the results and
 * clears the loading or refresh indicator only while this coroutine's Job is still model.groupJob,
 * so a superseded request leaves the UI alone.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.supervisorScope

internal suspend fun CoroutineScope.requestGroupDataJob(showRefresh: Boolean, model: AccountPnlAnalysisViewModel) {
    val skipShowLoading = showRefresh
    // 下拉刷新时不展示全屏 loading
    model.showLoading(!skipShowLoading)
    // 记录当前请求的月份
    val monthStartTimeStamp = model.getMonthStartTimeStamp(model.curEndTime)
    model.setNoSameCurDailyDataMonth(monthStartTimeStamp)
    // Captured before the requests start and passed to handleGroupData as the month in effect when
    // this request began.
    val snapshotDailyDataMonth = model.curDailyDataMonth
    model.isShowedError = false
    try {
        val groupResult = supervisorScope {
            requestGroupDataResult(model, monthStartTimeStamp)
        }
        if (model.groupJob == coroutineContext[Job]) {
            model.handleGroupData(groupResult, snapshotDailyDataMonth)
            // A success from either today or summary is enough to mark the data as initialised.
            if (groupResult.today.success || groupResult.summary.success) {
                model.isInitData = true
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation ends the coroutine instead of showing a request error.
        throw e
    } catch (e: Exception) {
        model.showRequestError(e)
    } finally {
        if (model.groupJob == coroutineContext[Job]) {
            if (showRefresh) {
                model.refreshStateLiveData.postValue(false)
            } else {
                model.showLoading(false)
            }
        }
    }
}
