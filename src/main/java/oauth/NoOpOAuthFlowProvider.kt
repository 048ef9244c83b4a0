package oauth

import android.content.Intent
import app.podcast.intent.IntentProvider

/**
 * The OAuth flow of a Basic (e-mail and password) account: there is none to start.
 */
class NoOpOAuthFlowProvider : IntentProvider {

    override fun primary(): Intent = throw UnsupportedOperationException("OAuth not supported on Basic")

    override fun secondary(): Intent = throw UnsupportedOperationException("OAuth not supported on Basic")
}
