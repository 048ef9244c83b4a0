/*
 * A function object that fetches the NewspaperRepository, imported as Storage, from the
 * component's Koin container on each call.
 */
package nl.selsaren.newspaperreader.worker

import org.koin.core.component.KoinComponent
import app.repository.NewspaperRepository as Storage

class KoinLazyResolver(private val koinComponent: KoinComponent): () -> Storage {
    override fun invoke(): Storage {
        return koinComponent.getKoin().get()
    }
}
