/*
 * A function object that resolves repository.Storage from the component's Koin container and casts
 * it explicitly, on every invocation.
 */
package nl.selsaren.newspaperreader.worker

import org.koin.core.component.KoinComponent
import repository.Storage

/*
Lazy resolvers
 */
class KoinLazyStorage(private val koinComponent: KoinComponent):
    () -> Storage {
    override fun invoke(): Storage {
        return (koinComponent.getKoin().get() as Storage)
    }
}
