/*
 * Koin definition that wraps the OkHttpClient registered under the newspaper_http_client qualifier
 * in NewspaperApiImpl; resolution fails if no client has that name.
 */
package app.di3

import okhttp3.OkHttpClient
import network.NewspaperApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HttpClientFactory : (Scope, ParametersHolder) -> NewspaperApiImpl {
    override fun invoke(s: Scope, p: ParametersHolder): NewspaperApiImpl {
        val httpClient = s.get<OkHttpClient>(named("newspaper_http_client"))
        return NewspaperApiImpl(httpClient)
    }
}
