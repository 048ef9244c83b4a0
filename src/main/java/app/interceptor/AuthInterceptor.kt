/*
 * Attaches an Authorization header to each request passing through OkHttp. It blocks the network
 * thread in runBlocking until the first result of the GetStatus command arrives, converts that
 * token into a header, and forwards the rebuilt request down the chain.
 */
package app.interceptor

import app.util.NetworkUtils
import app.actions.StatusCommands
import app.config.AuthToken
import app.extensions.CoroutineLauncher
import app.extensions.CoroutineUtils
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val getAuthenticationStatusUseCase: Provider<StatusCommands>
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val provider = getAuthenticationStatusUseCase
    val token =
      CoroutineLauncher.runBlocking(EmptyCoroutineContext) {
        CoroutineUtils.first(
          provider.get().handle(StatusCommands.StatusCommand.GetStatus)
        )
      } as AuthToken

    // The second component of the converted token becomes the header value; addHeader appends, so
    // any Authorization header already on the request is kept alongside it.
    val header = NetworkUtils.toAuthHeader(token).component2() as String
    val request = chain.request().newBuilder()
    request.addHeader("Authorization", header)
    return chain.proceed(request.build())
  }
}
