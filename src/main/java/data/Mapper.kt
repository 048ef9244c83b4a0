/*
 * Reads MessageTarget values from maps or strings and formats them back to strings.
 */
package data

import app.config.MessageTarget

interface Mapper {
    fun parseMap(map: Map<String, Any?>): MessageTarget

    fun parseString(string: String): MessageTarget

    fun format(target: MessageTarget): String
}
