package oauth

import net.openid.appauth.CodeVerifierUtil

/**
 * Rejects a PKCE code verifier of the wrong length or with characters outside the allowed set.
 */
object CodeVerifierValidator {
    fun check(codeVerifier: String) = CodeVerifierUtil.checkCodeVerifier(codeVerifier)
}
