package app.plugin

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger

/**
 * Plugin 生命周期接口
 */
interface PluginLifecycle {
    /**
     * 附加插件
     * @param messenger 用于通信的 BinaryMessenger
     * @param context Context
     */
    fun attach(messenger: BinaryMessenger, context: Context)

    /**
     * 分离插件
     */
    fun detach()
}
