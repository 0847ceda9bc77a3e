/*
 * Named event source with string fields, handed to EventReporter.
 */
package app.monitor

class MonitorEvent(val sourceType: String, val fields: Map<String, String>)
