/*
 * Hands out reusable LogInfo records filled with topic, source, log time, localized language name
 * and an expiry five seconds ahead, and takes them back through recycle. Both entry points lock on
 * this object, so callers on any thread share the one pool.
 */
package app.analytics.core

import androidx.core.util.Pools
import app.analytics.logging.LogInfo
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.app.utils.AppSession
import java.util.concurrent.TimeUnit

object LogPool {

    private val pool: Pools.Pool<LogInfo> = ObjectPool.Companion.create(
            maxPoolSize = 20,
            factory = { newEntry() },
            reset = { resetEntry(it) })

    init {
        // Preloads twenty entries, the same count as maxPoolSize.
        for (i in 1..20) pool.release(LogInfo())
    }

    private fun newEntry() = LogInfo()
    private fun resetEntry(entry: LogInfo) = entry.reset(entry)

    @Synchronized
    fun obtain(topicType: TopicType, sourceType: SourceType): LogInfo = (pool.acquire() as LogInfo).also {
        it.topic = topicType
        it.source = sourceType
        it.time = LogInfo.buildLogTime()
        it.area = AppSession.getLocalizedLanguageName()
        // Expiry is the current wall-clock time plus 5000 ms.
        it.setTts(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5))
    }

    @Synchronized
    fun recycle(instance: LogInfo): Boolean = pool.release(instance)
}
