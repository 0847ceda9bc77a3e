/*
 * A process-wide singleton that handles incoming push messages and push taps. handleMessage first
 * plays a ringtone when the message has no channel id and notifications are enabled. It then
 * converts the message and passes its extendsInfo to OfflineDialogHelper. handlePushData hands a
 * tapped push to AppJumpUtils.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import n4.NotificationMessageConverter
import com.brinomex.privates.push.api.NotificationMessage
import com.ixlatix.app.OfflineDialogHelper
import com.ixlatix.app.utils.AppJumpUtils
import com.ixlatix.app.utils.RingtoneHelper

class PushManager private constructor() {
    private fun ensureChannelSetup(context: Context, message: NotificationMessage) {
        // TextUtils.isEmpty treats null as empty, so both a null and an empty channel id lead to
        // the ringtone when notifications are enabled.
        val canSendToChannel = !TextUtils.isEmpty(message.getChannelId())
        if (!canSendToChannel && areNotificationsEnabled(context)) {
            // 播放声音
            val ringtoneHelper = RingtoneHelper.getInstance(context)
            ringtoneHelper.playRingtone()
        }
    }

    fun handleMessage(context: Context, notificationMessage: NotificationMessage) {
        ensureChannelSetup(context, notificationMessage)

        val payload = NotificationMessageConverter.convert(notificationMessage, context)
        OfflineDialogHelper.handlePushMessage(payload.extendsInfo)
    }

    fun handlePushData(context: Context?, pushData: PushData) {
        AppJumpUtils.handlePushClick(context, pushData)
    }

    private fun areNotificationsEnabled(context: Context): Boolean {
        // From O onward the platform NotificationManager is queried directly; on older versions
        // the compat helper answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notificationManager.areNotificationsEnabled()
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    companion object {
        /**
         * The instance is created on first access, and synchronized initialization means
         * concurrent callers all get the same object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): PushManager {
            return PushManager()
        }

        @JvmStatic
        val instance: PushManager
            get() = instanceLazy.value
    }
}
