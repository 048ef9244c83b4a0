package app.di3

import http.HttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * HTTP Client Provider
 */
internal class HttpClientProvider(private val scope: Scope) : () -> HttpClient {
    /**
     * Resolves the named client, which must use the same qualifier as HttpClientFactory.
     */
    override fun invoke(): HttpClient = scope.get(named("newspaper_http_client"))
}
