package app.model2

/**
 * The part of an issue package's processing that a progress report belongs to.
 */
enum class ProgressKind {
    DOWNLOAD,
    EXTRACT,
}
