/*
 * Picks its result by kind. Kind 0 fetches ReaderPreferences from the scope's Koin container, and
 * any other kind returns an iterator over the scope cast to Iterable.
 */
package app.di2

import org.koin.core.component.KoinComponent
import settings.ReaderPreferences

internal class DispatchingDefinition(
    private val kind: Int,
    private val scope: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                (scope as KoinComponent)
                    .getKoin()
                    .get<ReaderPreferences>()
            else -> (scope as Iterable<*>).iterator()
        }
}
