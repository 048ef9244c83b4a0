package nl.selsaren.newspaperreader.worker

import kotlinx.coroutines.flow.filter

class MeteredInterruptionJob(private val worker: PackageWorker) {
    suspend fun run() {
        // The watch runs only if the work started on an unmetered network; otherwise it returns at
        // once.
        if (!worker.meteredState.value) {
            // Abort the work once the network turns metered
            worker.connectivityLazy.value.meteredFlow().filter { it }.collect(MeteredNetworkCollector)
        }
    }
}
