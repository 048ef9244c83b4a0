package api

/**
 * An on/off switch for an optional e-paper reader feature.
 */
interface FeatureFlag {
    fun isEnabled(): Boolean
}
