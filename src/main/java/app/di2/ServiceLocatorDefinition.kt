/*
 * Looks up a t_2 from the component's Koin container on every invocation.
 */
package app.di2

import org.koin.core.component.KoinComponent
import x2.t_2

internal class ServiceLocatorDefinition(private val scope: KoinComponent) : () -> t_2 {
    override fun invoke(): t_2 =
        scope
            .getKoin()
            .get<t_2>()
}
