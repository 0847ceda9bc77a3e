package app.appinfo

/**
 * Holds the one task store that FetchAppInfoManager works with.
 */
class TaskRepoProvider private constructor() {
    private val taskRepo by lazy { UploadTaskStore() }

    fun getTaskRepo(): UploadTaskStore = taskRepo

    companion object {
        @JvmField
        val instance = TaskRepoProvider()
    }
}
