package consent.data

import androidx.datastore.core.DataStore
import app.config.ConsentData
import contracts.PagedSourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.consent.model.PubbleConsentProto

class PubbleConsentRepository(
    private val dataStore: DataStore<PubbleConsentProto>,
) : PagedSourceProvider {

    override val cache: ConsentMappedFlow =
        ConsentMappedFlow(dataStore.data)

    /**
     * Suspend function that saves the [ConsentData.ConsentInfo] object to the persistent store.
     */
    override suspend fun fetchPage(consentInfo: ConsentData.ConsentInfo?) {
        // The current stored value is ignored; the whole proto is replaced on every save.
        dataStore.updateData { SetConsentDataContinuation(consentInfo).toProto() }
    }

    /**
     * A Flow implementation that maps the [Flow<PubbleConsentProto>] to a [Flow<ConsentData.ConsentInfo>].
     */
    class ConsentMappedFlow(
        private val upstream: Flow<PubbleConsentProto>,
    ) : Flow<ConsentData.ConsentInfo> {

        override suspend fun collect(collector: FlowCollector<ConsentData.ConsentInfo>) {
            // Each stored proto is converted as it arrives, in the collector's coroutine.
            upstream.collect(ConsentFlowCollector(collector))
        }

        /**
         * A FlowCollector implementation that transforms and forwards the data.
         */
        class ConsentFlowCollector(
            private val collector: FlowCollector<ConsentData.ConsentInfo>,
        ) : FlowCollector<PubbleConsentProto> {

            /**
             * A store holding the default instance still emits a ConsentInfo with default fields,
             * never null. toSet drops duplicate values and keeps first-seen order.
             */
            override suspend fun emit(value: PubbleConsentProto) {
                // Perform the transformation within the emit function
                collector.emit(
                    ConsentData.ConsentInfo(
                        version = value.version,
                        consentValues = value.consentValuesList.toSet(),
                        consentToken = value.consentToken,
                    ),
                )
            }
        }
    }
}
