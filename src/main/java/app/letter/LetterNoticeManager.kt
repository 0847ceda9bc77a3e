/*
 * Runs one in-app notice at a time as a process-wide singleton. Each produced notice is saved to
 * the store, and a showNext is posted to the main looper; showNext moves the notice into the
 * attached view and schedules a hide after 30 seconds. A notice the view refuses stays stored for
 * a later showNext, and a socket-opened event clears it. init must run first, since it supplies
 * the store.
 */
package app.letter

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.annotation.UiThread
import com.ixlatix.mvvm.letterPush.LetterNoticeModel

object LetterNoticeManager {

    private lateinit var store: LetterNoticeStore
    private var view: LetterNoticeView? = null
    private var current: LetterNoticeModel? = null

    /**
     * Hide timers get their own handler so that removeCallbacksAndMessages(null) cancels them
     * without dropping showNext posts queued on uiHandler.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val uiHandler = Handler(Looper.getMainLooper())

    private var remainingTime = 0L
    private var shownAt = 0L

    private const val DEFAULT_DURATION = 30_000L

    private var started = false

    private val countdownTimer = SocketEventSubscriber()

    @JvmStatic
    fun init(store: LetterNoticeStore, producer: LetterNoticeProducer) {
        // Later calls return here, so the first store and producer win and the listener is
        // subscribed only once.
        if (started) return
        started = true

        this.store = store

        producer.subscribe(object : LetterNoticeListener {
            override fun onNotice(model: LetterNoticeModel) {
                store.save(model)
                uiHandler.post { showNext() }
            }
        })

        countdownTimer.setCallback(object : SocketEventSubscriber.EventCallback {
            override fun onSocketOpened() {
                LetterNoticeManager.store.clear()
            }
        })
        countdownTimer.register()
    }

    @JvmStatic
    @UiThread
    fun setView(view: LetterNoticeView) {
        this.view = view
    }

    @JvmStatic
    @UiThread
    fun clearView() {
        this.view = null
    }

    @JvmStatic
    @UiThread
    fun showNext() {
        val view = view ?: return

        // Takes down the notice on screen once the view no longer accepts it, even when nothing
        // new is pending.
        if (!view.canShow(current)) {
            hide()
        }

        val model = store.get() ?: return
        if (!view.canShow(model)) return

        // Clearing before showing means a stored notice is shown at most once; the cancel keeps an
        // earlier notice's timer from hiding this one early.
        store.clear()
        timeoutHandler.removeCallbacksAndMessages(null)

        remainingTime = DEFAULT_DURATION
        shownAt = SystemClock.elapsedRealtime()

        current = model
        view.show(model)

        timeoutHandler.postDelayed({ hide() }, remainingTime)
    }

    @JvmStatic
    @UiThread
    fun hide() {
        timeoutHandler.removeCallbacksAndMessages(null)
        remainingTime = 0L
        shownAt = 0L
        view?.hide()
        current = null
    }

    @JvmStatic
    @UiThread
    fun pause() {
        timeoutHandler.removeCallbacksAndMessages(null)
        if (shownAt != 0L) {
            // Example: paused 12 s after showing, remainingTime drops from 30000 to 18000, which
            // resume then schedules as the new delay.
            val run = SystemClock.elapsedRealtime() - shownAt
            remainingTime -= run
        }
    }

    @JvmStatic
    @UiThread
    fun resume() {
        if (remainingTime > 0) {
            shownAt = SystemClock.elapsedRealtime()
            timeoutHandler.removeCallbacksAndMessages(null)
            timeoutHandler.postDelayed({ hide() }, remainingTime)
        }
    }

}
