/*
 * Builds one shared set of spot and futures symbol and ticker repositories on a single
 * IO-dispatched scope with one Gson instance. The two spot repos depend on each other through
 * lambdas. The symbol repo asks the ticker repo for full ticker pulls, and the ticker repo reads
 * the symbol repo's current id-to-symbol mapping each time it needs it.
 */
package com.ixlatix.app.marketdatacenter

import com.google.gson.Gson
import com.ixlatix.app.marketdatacenter.futures.FuturesSymbolRepo
import com.ixlatix.app.marketdatacenter.futures.FuturesTickerRepo
import com.ixlatix.app.marketdatacenter.futures.datasource.LocalFuturesInfoDataSource
import com.ixlatix.app.marketdatacenter.futures.datasource.RemoteFuturesInfoDataSource
import com.ixlatix.app.marketdatacenter.futures.datasource.RemoteFuturesTickerDataSource
import com.ixlatix.app.marketdatacenter.spot.SpotSymbolRepo
import com.ixlatix.app.marketdatacenter.spot.SpotTickerRepo
import com.ixlatix.app.marketdatacenter.spot.datasource.LocalSpotInfoDataSource
import com.ixlatix.app.marketdatacenter.spot.datasource.RemoteSpotInfoDataSource
import com.ixlatix.app.marketdatacenter.spot.datasource.RemoteSpotTickerDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

internal object DataCenterDI {

    /**
     * SupervisorJob keeps one failed repository coroutine from cancelling the others that share
     * this scope.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()

    //spot
    @JvmField
    val spotSymbolRepo = run {
        val local = LocalSpotInfoDataSource()
        val remote = RemoteSpotInfoDataSource()
        // The lambda reads spotTickerRepo only when it is called, so it can refer to the property
        // declared below; it must not run before spotTickerRepo is initialized.
        SpotSymbolRepo(appScope, local, remote, { spotTickerRepo.pullFullRemoteTickers(it) })
    }

    @JvmField
    val spotTickerRepo = run {
        SpotTickerRepo(appScope, RemoteSpotTickerDataSource(), { spotTickerMap }, gson)
    }
    private val spotTickerMap: Map<String, String>
        get() = spotSymbolRepo.currentState().idSymbolMapping

    //futures
    @JvmField
    val futuresSymbolRepo = run {
        FuturesSymbolRepo(appScope, RemoteFuturesInfoDataSource(), LocalFuturesInfoDataSource())
    }
    @JvmField
    val futuresTickerRepo = FuturesTickerRepo(appScope, RemoteFuturesTickerDataSource(), gson)

}
