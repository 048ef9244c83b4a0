package app.config

/**
 * A dossier an article belongs to, such as a podcast series: its id, name, image key and the
 * e-paper page it starts on, if any.
 */
data class Dossier(
    val id: Int,
    val name: String,
    val key: String?,
    val pageNumber: String?,
)
