/*
 * Each notify method fans one occurrence out to several channels: a dedicated SharedFlow, a
 * grouped flow such as userEvents or marketEvents, and, for symbol events, a LiveData set with
 * postValue, which may be called from any thread. Every emit uses tryEmit and does not suspend.
 * The multi-asset flags are volatile fields with no change history, and Request is one shared
 * mutable instance.
 */
package com.ixlatix.app.global

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.utils.AppSession
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide events (login, logout, symbol lists, tickers, favorites) as flows for Kotlin and as
 * LiveData for Java pages, and the futures asset-mode flags that several screens read.
 */
object GlobalEvent {

    /**
     * Has no replay, 16 buffer slots and DROP_OLDEST overflow. tryEmit therefore always succeeds,
     * a slow collector loses its oldest events first, and an event emitted while nothing collects
     * is not delivered later.
     */
    private fun <T> eventFlow() = MutableSharedFlow<T>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @JvmStatic
    val loginSuccessEvent = eventFlow<Unit>()

    /** Carries the id of the user who logged out. */
    @JvmStatic
    val logoutEvent = eventFlow<String>()

    val symbolsCompletedEvent = eventFlow<Unit>()
    val spotSymbolsUpdatedEvent = eventFlow<Unit>()
    val futuresSymbolsUpdatedEvent = eventFlow<Unit>()
    val refreshEvent = eventFlow<Unit>()
    val favoriteChangeEvent = eventFlow<Any>()
    val deepLinkEvent = eventFlow<Uri>()

    /**
     * Exposed read-only through the getters below, so only this object emits on them.
     */
    private val spotTickerUpdate = eventFlow<Unit>()
    private val futuresTickerUpdate = eventFlow<Unit>()
    private val marketListUpdate = eventFlow<Unit>()
    private val symbolListUpdate = eventFlow<Unit>()

    fun getSpotTickerUpdate(): Flow<Unit> = spotTickerUpdate

    fun getFuturesTickerUpdate(): Flow<Unit> = futuresTickerUpdate

    fun getMarketListUpdate(): Flow<Unit> = marketListUpdate

    fun getSymbolListUpdate(): Flow<Unit> = symbolListUpdate

    /**
     * These keep the default SUSPEND overflow. With a collector that leaves all 16 slots full,
     * tryEmit returns false and emits nothing.
     */
    val userEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val marketEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val settingEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val refreshEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    @JvmStatic
    val refreshLiveData = MutableLiveData<Unit>()

    /**
     * Declared as read-only LiveData and cast back to MutableLiveData inside the notify methods.
     */
    @JvmStatic
    val symbolsCompleted: LiveData<Any> = MutableLiveData()

    @JvmStatic
    val spotSymbolsUpdated: LiveData<Unit> = MutableLiveData()

    @JvmStatic
    val futuresSymbolsUpdated: LiveData<Unit> = MutableLiveData()

    /**
     * The same object as refreshLiveData, not a separate LiveData.
     */
    val resetEvent = refreshLiveData

    @Volatile
    private var supportMultiAssetMode = false

    @Volatile
    private var enableMultiAssetMode = false

    private val request = Request()

    @JvmStatic
    fun notifyLoginSuccess() {
        loginSuccessEvent.tryEmit(Unit)
        userEvents.tryEmit(Unit)
    }

    @JvmStatic
    fun notifyLogout(userId: String?) {
        // A null id is sent as the empty string, because the flow carries a non-null String.
        logoutEvent.tryEmit(userId ?: "")
        userEvents.tryEmit(Unit)
    }

    @JvmStatic
    fun notifySymbolsCompleted() {
        symbolsCompletedEvent.tryEmit(Unit)
        symbolListUpdate.tryEmit(Unit)
        (symbolsCompleted as MutableLiveData<Any>).postValue(Unit)
    }

    @JvmStatic
    fun notifySpotSymbolsUpdated() {
        spotSymbolsUpdatedEvent.tryEmit(Unit)
        spotTickerUpdate.tryEmit(Unit)
        marketEvents.tryEmit(Unit)
        (spotSymbolsUpdated as MutableLiveData<Unit>).postValue(Unit)
    }

    @JvmStatic
    fun notifyFuturesSymbolsUpdated() {
        futuresSymbolsUpdatedEvent.tryEmit(Unit)
        futuresTickerUpdate.tryEmit(Unit)
        marketEvents.tryEmit(Unit)
        (futuresSymbolsUpdated as MutableLiveData<Unit>).postValue(Unit)
    }

    @JvmStatic
    fun postDeepLink(uri: Uri) {
        deepLinkEvent.tryEmit(uri)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = AppSession.hasUserToken()

    @JvmStatic
    fun isSupportMultiAssetMode(): Boolean = supportMultiAssetMode

    @JvmStatic
    fun setSupportMultiAssetMode(supported: Boolean) {
        supportMultiAssetMode = supported
    }

    @JvmStatic
    fun isMultiAssetModeEnabled(): Boolean = enableMultiAssetMode

    @JvmStatic
    fun setEnableMultiAssetMode(enabled: Boolean) {
        enableMultiAssetMode = enabled
        // Only this setter notifies settingEvents. setSupportMultiAssetMode changes its flag
        // without any event.
        settingEvents.tryEmit(Unit)
    }

    /**
     * This and isUnifiedAssetMode return the same flags as isSupportMultiAssetMode and
     * isMultiAssetModeEnabled under other names.
     */
    @JvmStatic
    fun isAssetModeVisible(): Boolean = supportMultiAssetMode

    @JvmStatic
    fun isUnifiedAssetMode(): Boolean = enableMultiAssetMode

    /** Forgets the asset-mode flags, as when the futures page is cleaned up. */
    @JvmStatic
    fun reset() {
        // Emits nothing, so settingEvents collectors are not told of the reset.
        supportMultiAssetMode = false
        enableMultiAssetMode = false
    }

    /** The futures position that an asset-mode switch is sent for. */
    @JvmStatic
    fun getRequest(): Request = request

    /**
     * Starts with an empty symbol and null leverages. getRequest always hands out the same
     * instance, so set values stay until overwritten.
     */
    class Request {
        var symbol: String = ""
        var leverage: Int? = null
        var advanceLongLev: Int? = null
        var advanceShortLev: Int? = null
    }
}
