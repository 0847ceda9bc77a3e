/*
 * On every Rx event this asks the view model to refresh today's spot PnL, holding it weakly so
 * that later events are ignored.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * @description 现货业务刷新数据的消息接收者
 */
class SpotPnlRefreshConsumer<T>(
    viewMode: AccountPnlAnalysisViewModel
) : Consumer<T> {
    private val modelRef = WeakReference(viewMode)

    override fun accept(t: T) {
        modelRef.get()?.requestSpotPnlToday()
    }
}
