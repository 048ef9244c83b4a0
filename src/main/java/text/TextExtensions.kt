package text

import java.util.Locale

/**
 * Starts the text with a capital, as formatted dates begin a line (a Dutch "maandag" becomes
 * "Maandag").
 */
fun String.adjustForLocale(locale: Locale): String = replaceFirstChar { it.titlecase(locale) }
