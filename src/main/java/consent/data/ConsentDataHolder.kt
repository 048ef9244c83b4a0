/*
 * Exposes a DataHolder's string flow, unchanged, as a StringFlowProvider.
 */
package consent.data

import contracts.StringFlowProvider
import data.DataHolder
import kotlinx.coroutines.flow.Flow

class ConsentDataHolder(
    dataHolder: DataHolder<String>,
) : StringFlowProvider {

    override val data: Flow<String> = dataHolder.data
}
