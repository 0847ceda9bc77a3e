/*
 * Contract for reporting a top offset and a bottom offset as integers.
 */
package metrics

interface OffsetMetrics {
    fun getTopOffset(): Int
    fun getBottomOffset(): Int
}
