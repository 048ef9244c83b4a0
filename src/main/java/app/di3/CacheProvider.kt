/*
 * Supplies Coil's disk cache on demand, stored in an image_cache folder inside the app's cache
 * directory.
 */
package app.di3

import coil.disk.DiskCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Cache Provider
 */
internal class CacheProvider(private val scope: Scope) : () -> DiskCache {
    override fun invoke(): DiskCache = DiskCache.Builder()
        .directory(scope.androidContext().cacheDir.resolve("image_cache"))
        .build()
}
