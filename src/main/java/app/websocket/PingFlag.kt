/*
 * Holds one shared mutable flag, false until some code sets it.
 */
package app.websocket

object PingFlag {
    var isAvailable: Boolean = false
}
