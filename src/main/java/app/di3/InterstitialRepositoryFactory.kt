/*
 * A Koin factory function. Each invoke builds a new Retrofit client for PubbleApi: the base URL is
 * passed through ServerSetting.url, Moshi comes from the scope for JSON conversion, and the HTTP
 * client is the OkHttpClient registered as newspaper_http_client. The client is then wrapped in
 * InterstitialProviderImpl.
 */
package app.di3

import app.config.ServerSetting
import app.data.api.PubbleApi
import app.repository2.InterstitialProviderImpl
import com.squareup.moshi.Moshi
import interstitials.InterstitialRepository
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Interstitials come from the app's backend (GET v1/Interstitials/List), asked over the reader's
 * HTTP client.
 */
internal object InterstitialRepositoryFactory : (Scope, ParametersHolder) -> InterstitialRepository {
    /**
     * The parameters holder is not read.
     */
    override fun invoke(s: Scope, p: ParametersHolder): InterstitialRepository {
        val api = Retrofit.Builder()
            .baseUrl(ServerSetting.url("https://web-api.reader.example/api/"))
            .addConverterFactory(MoshiConverterFactory.create(s.get<Moshi>()))
            .client(s.get<OkHttpClient>(named("newspaper_http_client")))
            .build()
            .create(PubbleApi::class.java)
        return InterstitialProviderImpl(api)
    }
}
