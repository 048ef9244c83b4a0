/*
 * Contract for looking up a value by priority and ranking a response's priority.
 */
package lookup

import app.config.Resolvable
import app.config.Response

interface Resolver {
    fun <T : Resolvable> resolve(priority: Int): T?
    fun priorityOf(value: Response): Int
}
