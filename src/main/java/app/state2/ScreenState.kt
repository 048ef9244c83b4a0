package app.state2

import ads2.AdHttpClient

/**
 * Flat state holder with explicit properties.
 */
class ScreenState {
    var isVisible = true

    var query = ""

    var isRefreshing = false

    var hasError = false

    /**
     * defaults refers to AdHttpClient.instance, read once when this state is created.
     */
    val defaults = AdHttpClient
}
