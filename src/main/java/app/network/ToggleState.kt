package app.network

/**
 * 全局布尔开关状态，默认 false（关）。
 */
object ToggleState {
    /**
     * Process-wide switch shared by every reader; it starts off each time the object loads.
     */
    var enabled: Boolean = false
}
