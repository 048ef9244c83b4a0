package app.di3

import android.os.Build
import app.R
import app.config.ApplicationDetails
import app.interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The reader's own HTTP client: it names the app in its User-Agent header, like the app's base
 * client.
 */
internal object NewspaperHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(s: Scope, p: ParametersHolder): OkHttpClient {
        val details = ApplicationDetails(s.androidContext().getString(R.string.app_name), Build.VERSION.SDK_INT)
        return OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(details))
            .build()
    }
}
