package app.extensions

import app.config.AccessLevel

/**
 * The access level that marks an article as premium on its teaser.
 */
val podcastAccessLevel = AccessLevel.Premium

/**
 * A dossier's e-paper page as a number; null when it is no number.
 */
fun String.toPageNumber(): Int? = toIntOrNull()
