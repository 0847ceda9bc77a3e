/*
 * Handles DownloadManager's completion broadcast for the one upgrade download whose id is cached
 * under sf_download_update_task. On a match it clears that key and reports failure as 0 or success
 * as 1 on UpgradeManager.statusFlow. On success it also posts a notification whose tap opens
 * UpgradeManager's install intent, stores the file's Uri string under sf_download_apk_uri and
 * shows a toast.
 */
package com.ixlatix.app.upgrade

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.ixlatix.app.R
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class UpgradeReceiver : BroadcastReceiver() {

    /**
     * Each receiver instance has its own Main-dispatcher context, so the statusFlow emits from
     * onReceive run on the main thread.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    /**
     * 创建通知栏推送Intent
     */
    @SuppressLint("WrongConstant")
    private fun createPendingIntent(context: Context, downloadId: Long): PendingIntent {
        val intent = UpgradeManager.getInstallIntent(context, downloadId)
        // FLAG_IMMUTABLE keeps the install intent fixed and meets the API 31 rule that every
        // PendingIntent states its mutability.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("WrongConstant")
    fun createChannel(notificationManager: NotificationManager) {
        // The channel id must equal the one passed to NotificationCompat.Builder below; creating a
        // channel with an existing id again does not add a second channel.
        val channel = NotificationChannel("com.ixlatix.client", "update_app", NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra gives -1 and a missing cache entry gives 0, so neither case matches and
        // the broadcast is ignored.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        val downloadTaskId = CacheManager.getKeyValueCache().getLong("sf_download_update_task", 0)
        if (downloadId != downloadTaskId) {
            //不是当前下载任务
            return
        }
        // Clearing the key before the status check means a second broadcast for the same id no
        // longer matches and is ignored.
        CacheManager.getKeyValueCache().remove("sf_download_update_task")
        //获取更新的状态
        val downloadStatus: Int = UpgradeManager.getDownloadStatus(context, downloadId)
        // Any status other than successful, including -1 when the row is gone, emits 0 and posts
        // no notification.
        if (downloadStatus != DownloadManager.STATUS_SUCCESSFUL) {
            CoroutineScope(coroutineContext).launch {
                UpgradeManager.statusFlow.emit(0)
            }
            return
        }else {
            CoroutineScope(coroutineContext).launch {
                UpgradeManager.statusFlow.emit(1)
            }
        }
        //构建通知栏的推送
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification needs a channel, so the channel is created before building;
        // older versions use the builder without a channel.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(manager)
            NotificationCompat.Builder(context, "com.ixlatix.client")
        } else {
            NotificationCompat.Builder(context)
        }
        builder.setSmallIcon(R.drawable.ob_notification_small)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ob_app_icon))
            .setContentTitle(ResourceStrings.getString("app_name"))
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(ResourceStrings.getString("ob_noti_download_app_finish"))
            .setContentText(ResourceStrings.getString("ob_noti_tap_install"))
            .setContentIntent(createPendingIntent(context, downloadId))
        // Because the id is fixed, each new completion notification replaces the previous one.
        manager.notify(0x999999, builder.build())
        //下载成功的apk文件url保存
        CacheManager.getKeyValueCache().put("sf_download_apk_uri", UpgradeManager.getDownloadedUri(context, downloadId)?.toString())
        Toast.makeText(context, ResourceStrings.getString("ob_noti_download_app_complete_and_tip_install"), Toast.LENGTH_LONG).show()

    }

}
