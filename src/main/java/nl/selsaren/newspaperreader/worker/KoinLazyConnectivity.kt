/*
 * A function object that resolves Connectivity from the component's Koin container and casts it,
 * on every invocation.
 */
package nl.selsaren.newspaperreader.worker

import org.koin.core.component.KoinComponent
import repository.Connectivity

class KoinLazyConnectivity(private val koinComponent: KoinComponent):
    () -> Connectivity {
    override fun invoke(): Connectivity {
        return (koinComponent.getKoin().get() as Connectivity)
    }
}
