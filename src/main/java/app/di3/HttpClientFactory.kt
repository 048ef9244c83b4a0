package app.di3

import http.HttpClient
import network.NewspaperApiImpl
import parameter.ParametersHolder
import qualifier.Qualifier
import scope.Scope

internal object HttpClientFactory : (Scope, ParametersHolder) -> NewspaperApiImpl {
    override fun invoke(s: Scope, p: ParametersHolder): NewspaperApiImpl {
        // Must use the same qualifier as HttpClientProvider so that both resolve the same named
        // client.
        val httpClient = s.get<HttpClient>(Qualifier("newspaper_http_client"))
        return NewspaperApiImpl(httpClient)
    }
}
