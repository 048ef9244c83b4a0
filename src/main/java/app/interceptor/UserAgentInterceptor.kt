/*
 * Overwrites the User-Agent header on every request with a string computed once, on first use,
 * from the application details and reused afterwards.
 */
package app.interceptor

import app.config.ApplicationDetails
import okhttp3.Interceptor
import okhttp3.Response
import selector.SelectorFunction

class UserAgentInterceptor(
    applicationDetails: ApplicationDetails
) : Interceptor {
  private val userAgentDelegate = lazy(SelectorFunction(3, applicationDetails))

  private val userAgent: String
    get() {
      return userAgentDelegate.value as String
    }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val newRequest = request.newBuilder()
    // header replaces any User-Agent value the request already carries.
    newRequest.header("User-Agent", this.userAgent)
    return chain.proceed(newRequest.build())
  }

}
