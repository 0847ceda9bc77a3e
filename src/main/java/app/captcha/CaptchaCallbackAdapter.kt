/*
 * Turns captcha outcomes into one reply on a Flutter method channel. A success sends a map holding
 * the token, and a fallback sends null. Once a reply has gone out, later calls are ignored.
 */
package app.captcha

import android.text.TextUtils
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapter that wraps a Flutter method channel result as a [CaptchaCallback].
 *
 * The channel result is delivered at most once.
 */
class CaptchaCallbackAdapter(
    private val result: MethodChannel.Result?
) : CaptchaCallback {

    /**
     * The check and the delivery run under this one lock, so two threads calling at the same time
     * cannot both send a reply.
     */
    private val lock = Any()
    private val isCompleted = AtomicBoolean(false)

    override fun onSuccess(token: String?) {
        synchronized(lock) {
            if (isCompleted.get()) return
            try {
                val resultMap = mutableMapOf<String, Any>().apply {
                    put("isPassToken", TextUtils.isEmpty(token))
                    put("captcha-token", token ?: "")
                }
                result?.success(resultMap)
                // Completion is marked only after success returns. If sending throws, the
                // exception is printed and a later call may still reply.
                markCompleted()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFallback() {
        synchronized(lock) {
            if (isCompleted.get()) return
            try {
                result?.success(null)
                markCompleted()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun markCompleted() {
        isCompleted.set(true)
    }
}
