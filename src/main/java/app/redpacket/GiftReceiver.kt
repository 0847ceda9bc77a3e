/*
 * Claims a gift by id. receiveGift checks connectivity, shows loading and fetches the receive
 * limit on the io scheduler. The result comes back on the main thread through CallbackObserver to
 * ReceiveCallback. A result opens the Flutter receive page and then calls the host's onSuccess.
 * Failures go to showError, and doFinally hides loading in every case.
 */
package app.redpacket

import app.callback3.DataListener
import app.context.AppContext
import app.navigation.FlutterNavigator
import app.net.observer.CallbackObserver
import com.ixlatix.app.utils.HttpHelper
import com.ixlatix.mvp.model.api.service.RedPacketService
import com.ixlatix.mvp.model.entity.redbag.ReceiveGiftLimitEntity

class GiftReceiver {

    /**
     * The API is built on first use, not when GiftReceiver is constructed.
     */
    private val apiLazy = lazy { createApi() }

    private val api: RedPacketApi by apiLazy

    private fun applyLimit(
        receiveGiftLimit: ReceiveGiftLimitEntity,
        url: String
    ) {
        FlutterNavigator.openRedPacketReceive(
            receiveGiftLimit.packetId,
            receiveGiftLimit.inviteCode,
            url,
            receiveGiftLimit.userLimit
        )
    }

    fun receiveGift(
        url: String,
        id: String,
        giftHost: GiftHost
    ) {
        val c = giftHost.context
        // When offline, cancelRequest runs instead of showLoading, and no request is made.
        if (!HttpHelper.isNetworkAvailable(c)) {
            giftHost.cancelRequest()
            return
        }
        giftHost.showLoading()
        api.fetchReceiveLimit(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally({ giftHost.hideLoading() })
            .subscribe(
                CallbackObserver(
                    ReceiveCallback(id, this, url, giftHost)
                )
            )
    }

    class ReceiveCallback(
        private val id: String,
        private val tgt: GiftReceiver,
        private val url: String,
        private val h: GiftHost
    ) : DataListener<ReceiveGiftLimitEntity> {

        override fun onError(code: Int, msg: String?) {
            h.showError(code, msg ?: "")
        }

        override fun onNext(it: ReceiveGiftLimitEntity?) {
            // A null entity ends silently: nothing opens and onSuccess is not called.
            it?.let { x ->
                x.packetId = id
                tgt.applyLimit(x, url)
                h.onSuccess()
            }
        }
    }

    /**
     * Obtains the Retrofit RedPacketService from the app component's repository manager.
     */
    private fun createApi(): RedPacketApi {
        val ctx = AppContext.getApp()
        val repositoryManager = ctx.appComponent.repositoryManager()
        val svc = repositoryManager.obtainRetrofitService(RedPacketService::class.java)
        return RedPacketApi(svc)
    }
}
