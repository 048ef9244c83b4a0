/*
 * Declares suspending DrawableResult fetching, plus a factory that builds a SourceFetcher from a
 * nullable Source and Options.
 */
package app.cache

import content.assets.Source
import request.Options

interface Fetcher {
    suspend fun fetch(): DrawableResult

    fun interface Factory {
        fun create(content: Source?, options: Options): SourceFetcher
    }
}
