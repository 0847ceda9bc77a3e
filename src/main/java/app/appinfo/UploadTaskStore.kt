package app.appinfo

import app.api.DeviceMonitorApi
import app.context2.WsMessageListener
import app.subscription.AppLogTopics
import app.util.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.websocket.entity.WsResponse
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvvm.repo.DataResult
import com.ixlatix.mvvm.uploadAppInfo.model.AppInfoTask
import com.ixlatix.mvvm.uploadAppInfo.model.UploadTasksData
import com.ixlatix.mvvm.uploadAppInfo.model.UploadedTaskInfo
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The device-info jobs of FetchAppInfoManager: the ones waiting to be uploaded and the ids already
 * uploaded, both kept in preferences; jobs are pulled from the server, pushed on the member's
 * app-log topic, and submitted with the device info. It is used from the manager's one thread.
 */
class UploadTaskStore {
    private val gson = Gson()
    private val listeners = HashMap<String, WsMessageListener>()

    private val api: DeviceMonitorApi
        get() = MyApplication.getRepositoryManager().obtainRetrofitService(DeviceMonitorApi::class.java)

    private fun <T> read(key: String, type: TypeToken<T>): T? =
        PreferenceStore.getString(AppSession.getAppContext(), key, "").takeIf { it.isNotEmpty() }
            ?.let { runCatching { gson.fromJson<T>(it, type.type) }.getOrNull() }

    private fun write(key: String, value: Any) =
        PreferenceStore.putString(AppSession.getAppContext(), key, gson.toJson(value))

    private fun localTasks(): MutableList<AppInfoTask> =
        read(KEY_TASKS, object : TypeToken<MutableList<AppInfoTask>>() {}) ?: mutableListOf()

    private fun uploaded(): MutableList<UploadedTaskInfo> =
        read(KEY_UPLOADED, object : TypeToken<MutableList<UploadedTaskInfo>>() {}) ?: mutableListOf()

    fun isTaskUploaded(taskId: String): Boolean = uploaded().any { it.taskIds?.contains(taskId) == true }

    /** A task already stored keeps its first receive time. */
    fun saveTasks(tasks: List<AppInfoTask>) {
        val stored = localTasks()
        tasks.filter { task -> stored.none { it.taskId == task.taskId } }.let { stored.addAll(it) }
        write(KEY_TASKS, stored)
    }

    fun getLocalTasks(limit: Int): List<AppInfoTask> = localTasks().take(limit)

    fun deleteTasks(tasks: List<AppInfoTask>) {
        val ids = tasks.map { it.taskId }
        write(KEY_TASKS, localTasks().filter { it.taskId !in ids })
    }

    fun clearTasks() = write(KEY_TASKS, emptyList<AppInfoTask>())

    /** Drops the stored tasks received more than maxAgeMs ago. */
    fun deleteExpiredTasks(maxAgeMs: Long) {
        val now = System.currentTimeMillis()
        write(KEY_TASKS, localTasks().filter { now - it.receiveTaskTime <= maxAgeMs })
    }

    fun addUploadedTask(tasks: List<AppInfoTask>) {
        val records = uploaded()
        records.add(UploadedTaskInfo().apply {
            taskIds = tasks.map { it.taskId }
            createTime = System.currentTimeMillis()
        })
        write(KEY_UPLOADED, records)
    }

    /** Forgets the upload records older than maxAgeMs. */
    fun tryClearUploadedTask(maxAgeMs: Long) {
        val now = System.currentTimeMillis()
        write(KEY_UPLOADED, uploaded().filter { now - it.createTime <= maxAgeMs })
    }

    /** The member's pending job ids; an empty list when the request fails. */
    fun fetchRemoteTasks(userId: String): List<AppInfoTask> {
        val now = System.currentTimeMillis()
        val body = runCatching { api.fetchDeviceJob(userId).execute().body() }.getOrNull()
        if (body == null || !body.isSuccess) return emptyList()
        return body.data.orEmpty().map { AppInfoTask(it, now) }
    }

    fun uploadTasks(tasks: List<AppInfoTask>, deviceInfo: String, userId: String): DataResult<List<UploadTasksData>> {
        val params = mapOf("memberId" to userId, "taskIds" to tasks.map { it.taskId }, "deviceInfo" to deviceInfo)
        val request = gson.toJson(params).toRequestBody(Api.JSON)
        val body = runCatching { api.submitDeviceInfo(request).execute().body() }
            .getOrElse { return DataResult.failure(it.message) }
        if (body == null || !body.isSuccess) return DataResult.failure(body?.msg)
        return DataResult.success(body.data)
    }

    /** Jobs pushed on the member's app-log topic reach onTasks with the time they arrived. */
    fun subRemoteTasks(userId: String, onTasks: (List<AppInfoTask>) -> Unit) {
        val listener = WsMessageListener { message ->
            val type = object : TypeToken<WsResponse<List<String>>>() {}.type
            val ids = runCatching { gson.fromJson<WsResponse<List<String>>>(message, type)?.data }.getOrNull()
            val now = System.currentTimeMillis()
            if (!ids.isNullOrEmpty()) onTasks(ids.map { AppInfoTask(it, now) })
        }
        listeners[userId] = listener
        AppLogTopics.subscribe(userId, listener)
    }

    fun unsubRemoteTasks(userId: String) {
        listeners.remove(userId)?.let { AppLogTopics.unsubscribe(userId, it) }
    }

    private companion object {
        const val KEY_TASKS = "sf_fetch_app_info_tasks"
        const val KEY_UPLOADED = "sf_fetch_app_info_uploaded_tasks"
    }
}
