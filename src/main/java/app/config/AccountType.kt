package app.config

/**
 * How the user signs in: with e-mail and password (Basic) or through an external OAuth
 * provider (OAuthExternal). The order matters: the app's wiring picks the OAuth flow by ordinal.
 */
enum class AccountType(val value: String) {
    Basic("Basic"),
    OAuthExternal("OAuthExternal");

    companion object
}
