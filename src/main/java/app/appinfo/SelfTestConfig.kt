package app.appinfo

import java.util.concurrent.TimeUnit

/**
 * How often FetchAppInfoManager pulls device-info jobs: often while a customer-service page is
 * open, seldom otherwise.
 */
class SelfTestConfig {
    fun getSlowIntervalMs(): Long = TimeUnit.MINUTES.toMillis(5)

    fun getFastIntervalMs(): Long = TimeUnit.SECONDS.toMillis(10)
}
