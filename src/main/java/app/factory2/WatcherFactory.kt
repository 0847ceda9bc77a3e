package app.factory2

// 工厂入口：返回当前使用的 PinSettings 实现
object WatcherFactory {
    /**
     * JvmStatic lets Java callers call createWatcher() directly, without going through INSTANCE.
     */
    @JvmStatic
    fun createWatcher(): PinSettings = ConfigPinSettings()
}
