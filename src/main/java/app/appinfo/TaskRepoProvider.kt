package app.appinfo

/**
 * Holds the one task store that FetchAppInfoManager works with.
 */
class TaskRepoProvider private constructor() {
    private val lazyTaskRepo by lazy { UploadTaskStore() }

    fun getTaskRepo(): UploadTaskStore = lazyTaskRepo

    companion object {
        @JvmField
        val instance = TaskRepoProvider()
    }
}
