/*
 * Builds Coil's ImageLoader from a resolved Context, passing providers so the HTTP client and disk
 * cache are created only when Coil needs them.
 */
package app.di3

import coil.ImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Image Loader Factory
 */
internal object ImageLoaderFactory : Function2<Scope, ParametersHolder, ImageLoader> {
    override fun invoke(s: Scope, p: ParametersHolder): ImageLoader = ImageLoader.Builder(s.get())
        .okHttpClient(HttpClientProvider(s))
        .diskCache(CacheProvider(s))
        .build()
}
