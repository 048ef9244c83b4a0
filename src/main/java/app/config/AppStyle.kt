package app.config

/**
 * A page component's optional style (componentSettings.appStyle); nothing reads a particular
 * style yet.
 */
enum class AppStyle
