/*
 * Pre-builds three futures views off the main thread so screens can take them instead of building
 * them on demand. preloadLayoutViews clears the caches. It then starts an IO coroutine that
 * creates an inflated suggestion item and two order views, storing each under a soft reference
 * keyed by the layout id or by 1000 and 1001. takeCachedView removes and returns the first live
 * view for a key, so each cached view is handed out at most once. The three maps and the job share
 * this object's lock.
 */
package com.ixlatix.app.utils

import android.view.View
import androidx.annotation.UiThread
import com.ixlatix.app.MainActivity
import com.ixlatix.app.R
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.futures.order.ContractOrderPanel
import app.futures.order.FuturesOrderForm

object FuturesViewInflateUtil {
    /**
     * Soft references let the garbage collector drop an unused view; a cleared reference reads as
     * a miss.
     */
    private val inflatedViewCache = HashMap<Int, SoftReference<View>>(1)
    private val primaryViewCache = HashMap<Int, SoftReference<View>>(1)
    private val secondaryViewCache = HashMap<Int, SoftReference<View>>(1)
    private var preloadJob: Job? = null

    @UiThread
    @JvmStatic
    fun takeCachedView(layoutId: Int): View? {
        synchronized(this) {
            // Removing before reading also discards a reference that was already cleared; the
            // search then falls through to the next map.
            val inflatedView = inflatedViewCache.remove(layoutId)?.get()
            if (inflatedView != null) {
                return inflatedView
            }

            val primaryView = primaryViewCache.remove(layoutId)?.get()
            if (primaryView != null) {
                return primaryView
            }

            return secondaryViewCache.remove(layoutId)?.get()
        }
    }

    @JvmStatic
    fun preloadLayoutViews(context: MainActivity) {
        // With the view cache disabled, nothing is cleared or built, so views cached earlier stay
        // available.
        if (!AppConfigs.getCommonConfig().isViewCacheEnabled) return

        // Cancels any earlier preload and drops its views before the new job starts.
        clearCaches()

        // The caches are written and read under this object's lock, and a write from a preload
        // that clearCaches cancelled is dropped.
        preloadJob = CoroutineScope(Dispatchers.IO).launch {
            val inflatedView = View.inflate(context, R.layout.item_futures_crypto_suggestion, null)
            // The qualified this is needed because plain this inside launch is the coroutine
            // scope, not the lock object.
            synchronized(this@FuturesViewInflateUtil) { if (isActive) inflatedViewCache[R.layout.item_futures_crypto_suggestion] = SoftReference(inflatedView) }

            val primaryView = FuturesOrderForm(context)
            synchronized(this@FuturesViewInflateUtil) { if (isActive) primaryViewCache[1000] = SoftReference(primaryView) }

            val secondaryView = ContractOrderPanel(context)
            synchronized(this@FuturesViewInflateUtil) { if (isActive) secondaryViewCache[1001] = SoftReference(secondaryView) }
        }
    }

    @JvmStatic
    fun clearCaches() {
        synchronized(this) {
            // Cancelling under the lock means the preload's next guarded isActive check sees it,
            // so the maps cannot be refilled after clearing.
            preloadJob?.cancel()
            inflatedViewCache.clear()
            primaryViewCache.clear()
            secondaryViewCache.clear()
        }
    }
}
