package app.extensions

import app.config.Dossier
import app.model.Podcast

/**
 * A dossier of a page component shown as a podcast, with the dossier's image key as its image.
 */
object ImagePageInfo {
    fun fromDossier(dossier: Dossier): Podcast =
        Podcast(id = dossier.id, imageUrl = dossier.key, name = dossier.name, description = null, baseColor = null)
}
