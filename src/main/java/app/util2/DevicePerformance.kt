/*
 * Groups device speed tiers, each carrying yearClass and maxHeapMb, with levels 80, 160, 240 and a
 * shared slot for one computed tier.
 */
package app.util2

class DevicePerformance {
    sealed class PerformanceClassLevel(val level: Int) {
        data class Slow(val yearClass: Int, val maxHeapMb: Int) : PerformanceClassLevel(80)
        data class Normal(val yearClass: Int, val maxHeapMb: Int) : PerformanceClassLevel(160)
        data class Fast(val yearClass: Int, val maxHeapMb: Int) : PerformanceClassLevel(240)
    }

    companion object {
        var cached: PerformanceClassLevel? = null
    }
}
