/*
 * Sets a region header on outgoing requests from the stored region preference, read synchronously
 * via runBlocking from the first result of the GetPreference action. When no preference is stored,
 * the original request passes through unchanged.
 */
package app.interceptor

import app.actions.PreferenceFetchActions
import app.config.Region
import app.extensions.CoroutineLauncher
import app.extensions.CoroutineUtils
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Interceptor
import okhttp3.Response

class RegionInterceptor(
    private val getRegionPreferenceUseCase: Provider<PreferenceFetchActions>
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val provider = getRegionPreferenceUseCase
    val region =
      CoroutineLauncher.runBlocking(EmptyCoroutineContext) {
        CoroutineUtils.first(
          provider.get().execute(PreferenceFetchActions.PreferenceFetchAction.GetPreference)
        )
      } as Region?

    if (region == null) {
      return chain.proceed(chain.request())
    } else {
      val request = chain.request()
      // A region header already set by the caller wins; the preference's header value is used only
      // when the request has none.
      val regionValue = request.header("region") ?: region.header
      val newRequest = request.newBuilder()
      newRequest.header("region", regionValue)
      return chain.proceed(newRequest.build())
    }
  }
}
