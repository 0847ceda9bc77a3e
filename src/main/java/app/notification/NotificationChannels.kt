/*
 * Sets up the app's notification channel group and its general channel on Android O and later.
 * createChannels registers the group, then configureChannel deletes the general channel and
 * creates it again. The new channel carries over the old channel's importance, vibration and, with
 * one exception, its sound. If the notification service is missing, createChannels returns without
 * doing anything.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.ixlatix.client.R

object NotificationChannels {

    @SuppressLint("WrongConstant")
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createChannels(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return

        // 注册渠道分组
        val channelGroupId = context.getString(R.string.notification_group_general_name)
        // configureChannel reads the same resource for setGroup, so the group id used there always
        // matches the group registered here.
        val groupName = context.getString(R.string.notification_group_general_description)
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                channelGroupId,
                groupName
            )
        )

        // 创建一般通知渠道
        configureChannel(context, notificationManager)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun configureChannel(context: Context, notificationManager: NotificationManager) {
        val channelId = context.getString(R.string.notification_channel_id_normal)
        // The old channel is read before deletion so that its settings can still be copied into
        // the new channel.
        val existingChannel = notificationManager.getNotificationChannel(channelId)

        // 删除旧渠道，再创建新渠道
        notificationManager.deleteNotificationChannel(channelId)

        val newChannelId = context.getString(R.string.notification_channel_name_normal)
        val name = context.getString(R.string.notification_channel_description_normal)
        // With no old channel, the defaults are high importance and vibration on. Otherwise the
        // old values are kept; for example, a channel set to low importance stays low.
        val importance = existingChannel?.importance ?: NotificationManager.IMPORTANCE_HIGH

        val newChannel = NotificationChannel(newChannelId, name, importance).apply {
            setGroup(context.getString(R.string.notification_group_general_name))
            enableVibration(existingChannel?.shouldVibrate() != false)

            // 保留原有声音设置
            if (existingChannel != null) {
                val originalSound = existingChannel.sound
                if (originalSound != null) {
                    // A sound whose URI host is app.example is copied only if its path is null or
                    // does not contain "notification". A sound from any other host is always
                    // copied along with its audio attributes. With no old channel or no old sound,
                    // setSound is never called and the channel keeps its default sound.
                    if (originalSound.host == "app.example") {
                        val soundPath = originalSound.path
                        if (soundPath == null || !soundPath.contains("notification")) {
                            setSound(originalSound, existingChannel.audioAttributes)
                        }
                    } else {
                        setSound(originalSound, existingChannel.audioAttributes)
                    }
                }
            }
        }

        notificationManager.createNotificationChannel(newChannel)
    }
}
