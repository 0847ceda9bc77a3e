/*
 * Starts an APK download through the system DownloadManager and answers questions about that
 * download by its id. download enqueues the request and hands the id to the caller's callback. It
 * then registers a single UpgradeReceiver on the application context for the completion broadcast
 * and emits 2 on statusFlow; the receiver later emits 0 or 1. The other functions query, remove or
 * resolve a download by id, and build the install intent from the downloaded file's content Uri.
 */
package com.ixlatix.app.upgrade

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import androidx.annotation.MainThread

import com.ixlatix.app.utils.ResourceStrings

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * 管理后台升级任务的工具类
 */
object UpgradeManager {


    /**
     * The Main dispatcher and one Job are shared by every emit launched from download, so the
     * emissions run on the main thread.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    /**
     * 0 下载失败  1 已下载  2 下载中
     */
    val statusFlow: MutableSharedFlow<Int> = MutableSharedFlow()


    /**
     * Returns without calling block when uri is empty or no DownloadManager is available.
     * UpgradeReceiver only handles a completion whose id equals the long stored under
     * sf_download_update_task, so the id given to block has to be stored there for the completion
     * to be reported.
     */
    @JvmStatic
    @MainThread
    fun download(context: Context, uri: String, block: (task: Long) -> Unit) {
        if (TextUtils.isEmpty(uri)) {
            return
        }
        val downloadManager = getDownloadManager(context) ?: return
        // The millisecond timestamp gives each download its own file name, in the form
        // Ixlatix_<millis>.apk, so two downloads do not share a name.
        val fileName = String.format("Ixlatix_%s.apk", System.currentTimeMillis())
        val request = DownloadManager.Request(Uri.parse(uri))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setMimeType("application/vnd.android.package-archive")
        request.setDestinationInExternalFilesDir(
            context,
            Environment.DIRECTORY_DOWNLOADS,
            fileName
        )
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle(ResourceStrings.getString("ob_download_appstore"))
        request.setDescription(ResourceStrings.getString("ob_common_download_tips"))
        // enqueue returns the id that every other function here, and the receiver, takes as
        // downloadId.
        block(downloadManager.enqueue(request))
        // The application context keeps the receiver registered after the calling screen goes
        // away.
        registerReceiver(context.applicationContext)
        CoroutineScope(coroutineContext).launch {
            // statusFlow has no replay, so this 2 reaches only collectors active at that moment;
            // with none, the value is dropped.
            statusFlow.emit(2)
        }
    }


    private fun getDownloadManager(context: Context): DownloadManager? {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
        return (downloadManager as? DownloadManager)
    }

    /**
     * 注册广播接收
     */
    @SuppressLint("WrongConstant", "UnspecifiedRegisterReceiverFlag")
    private fun registerReceiver(context: Context) {
        //注册广播监听系统的下载完成事件。
        receiver?.let {
            try {
                // Unregistering the previous receiver leaves only one registered across repeated
                // downloads; the IllegalArgumentException thrown when it is no longer registered
                // is ignored.
                context.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
            }
        }
        receiver = UpgradeReceiver()
        //注册广播监听系统的下载完成事件。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a runtime receiver must state whether it is exported; a non-exported one
            // still gets the system's DOWNLOAD_COMPLETE broadcast.
            context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED)
        }else {
            context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    /**
     * Holds the one receiver currently registered, so that the next download can unregister it.
     */
    private var receiver: UpgradeReceiver? = null

    //删除更新任务
    fun removeDownload(context: Context, downloadId: Long): Int? {
        // A negative id returns 0, the count of removed downloads, without asking DownloadManager;
        // null means no DownloadManager was available.
        if (downloadId < 0) return 0
        return getDownloadManager(context)?.remove(downloadId)
    }

    /**
     * 是否存在更新任务
     */
    fun hasDownload(context: Context, downloadId: Long): Boolean {
        if (downloadId < 0) return false
        val query = DownloadManager.Query().setFilterById(downloadId)
        // Returns true when a row exists for the id, whatever its status; use closes the cursor on
        // every path.
        val cursor = this.getDownloadManager(context)?.query(query) ?: return false
        return cursor.use {
            return@use it.moveToFirst()
        }
    }

    /**
     * 获取任务下载状态
     * [downloadId]任务ID
     * @return [DownloadManager.STATUS_PENDING] 准备中
     * [DownloadManager.STATUS_RUNNING] 正在下载
     * [DownloadManager.STATUS_SUCCESSFUL]下载完成
     * [DownloadManager.STATUS_FAILED]失败
     * [DownloadManager.STATUS_PAUSED]暂停中
     */
    fun getDownloadStatus(context: Context, downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        // -1 is returned when there is no DownloadManager, no row for the id, or no status column.
        val cursor = this.getDownloadManager(context)?.query(query) ?: return -1
        return cursor.use {
            var status = -1
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
                if (index > -1) {
                    status = it.getInt(index)
                }
            }
            return@use status
        }
    }


    /**
     * 获取安装Intent
     */
    fun getInstallIntent(context: Context, id: Long): Intent? {
        // getUriForDownloadedFile yields null unless the download finished successfully, so no
        // intent is built for an incomplete download.
        val uri = getDownloadedUri(context, id) ?: return null
        val resolver = context.contentResolver
        val type = resolver.getType(uri)
        return Intent().apply {
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setDataAndType(uri, type)
            // The Uri is a content Uri served by DownloadManager, so the installer needs the read
            // grant to open the APK.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * 获取下载文件的 Uri
     */
    fun getDownloadedUri(context: Context, downloadId: Long): Uri? {
        val downloadManager = getDownloadManager(context) ?: return null
        return downloadManager.getUriForDownloadedFile(downloadId)
    }
}
