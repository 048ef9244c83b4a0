/*
 * Turns an access-level label into its key by lowercasing only the first character, so
 * "PaidMember" becomes "paidMember".
 */
package app.mapping

import java.util.Locale

object AccessLevelKeyMapper {

    fun toAccessLevelKey(accessLevel: String): String = when (accessLevel) {
        "Registered" -> "registered"
        "Subscriber" -> "subscriber"
        "Visitor" -> "visitor"
        else -> accessLevel.replaceFirstChar { ch -> if (ch.isUpperCase()) ch.lowercase(Locale.ROOT) else ch.toString() }
    }
}
