package com.ixlatix.utilslib

/** The number display config (separators, grouping) the app registered with [RemoteConfig]. */
object Outcome {
    val config: RemoteConfig.ConfigData?
        get() = RemoteConfig.getConfig()
}
