package app.config

/**
 * Who may read an article (metadata.accessLevel); the names are the API's values.
 */
enum class AccessLevel {
    Free,
    Premium,
}
