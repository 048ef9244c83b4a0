/*
 * Fetches the OkHttpClient qualified as newspaper_http_client from the captured scope only when
 * invoked.
 */
package app.di3

import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * HTTP Client Provider
 */
internal class HttpClientProvider(private val scope: Scope) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = scope.get(named("newspaper_http_client"))
}
