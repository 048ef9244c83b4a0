package app.config

/**
 * The tokens an OAuth code exchange returns.
 */
data class AuthTokens(
    val accessToken: String,
    val refreshToken: String,
)
