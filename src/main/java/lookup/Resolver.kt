package lookup

import app.config.ConfigSource
import app.config.ResolvableConfig

interface Resolver {
    /**
     * T is chosen by the caller, so each call site must ask for the type it expects.
     */
    fun <T : ResolvableConfig> resolve(priority: Int): T
    fun priorityOf(key: ConfigSource): Int
}
