package app.config

/**
 * The tabs of My News, each shown when the configuration enables it.
 */
enum class MyNewsTab {
    SavedArticles,
    ReadArticles,
}
