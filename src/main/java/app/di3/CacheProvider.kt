package app.di3

import cache.Cache
import org.koin.android.ext.koin.androidContext
import files.toDirectory
import path.FilePath
import org.koin.core.scope.Scope

/**
 * Cache Provider
 */
internal class CacheProvider(private val scope: Scope) : () -> Cache {
    /**
     * The image cache lives under the app's cacheDir, which the system may clear.
     */
    override fun invoke(): Cache = Cache.Builder()
        .directory(FilePath.get(scope.getContext().cacheDir.toDirectory()))
        .build()
}
