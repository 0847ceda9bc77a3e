/*
 * Receives monitor events that Monitor.report forwards on ApmHandler.
 */
package app.monitor

interface EventReporter {
    fun report(event: MonitorEvent)
}
