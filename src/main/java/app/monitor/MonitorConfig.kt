/*
 * Settings for Monitor: a master switch, per-feature sample rates compared against Math.random,
 * interval and threshold values, and a uuid list that forces every feature on.
 */
package app.monitor

class MonitorConfig(
    val enable: Boolean = true,
    val launchSample: Double = 0.02,
    val pageLoadSample: Double = 0.02,
    val memorySample: Double = 0.02,
    val fpsSample: Double = 0.02,
    val netSample: Double = 0.02,
    val memoryIntervalSec: Long = 10,
    val fpsFlushIntervalSec: Long = 30,
    val frozenFrameThresholdMs: Long = 700,
    val launchValidThresholdMs: Long = 10 * 1000,
    val pageLoadExcludes: Set<String> = emptySet(),
    val uuidList: List<String> = emptyList()
)
