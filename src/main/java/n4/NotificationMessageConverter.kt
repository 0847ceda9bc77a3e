package n4

import android.content.Context
import app.notification.PushData
import com.brinomex.privates.push.api.NotificationMessage
import org.json.JSONObject

/**
 * Turns a push notification into the app's PushData; the link comes from the extras' "url".
 */
object NotificationMessageConverter {
    @JvmStatic
    fun convert(message: NotificationMessage, context: Context): PushData {
        val extras = message.extras
        val url = runCatching { JSONObject(extras ?: "").optString("url") }.getOrNull()
        return PushData(message.title, url, message.messageId, extras)
    }
}
