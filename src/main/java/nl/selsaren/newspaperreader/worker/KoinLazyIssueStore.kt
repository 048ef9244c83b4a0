/*
 * A function object that resolves an ErrorHandler from the component's Koin container and casts
 * it, on every invocation.
 */
package nl.selsaren.newspaperreader.worker

import reader.data.ErrorHandler
import org.koin.core.component.KoinComponent

class KoinLazyIssueStore(private val koinComponent: KoinComponent):
    () -> ErrorHandler {
    override fun invoke(): ErrorHandler {
        return (koinComponent.getKoin().get() as ErrorHandler)
    }
}
