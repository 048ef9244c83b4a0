/*
 * Thrown by MeteredNetworkCollector for every value it receives, with a fixed message.
 */
package nl.selsaren.newspaperreader.worker

class MeteredNetworkException :
    Exception("PackageWorker running on a metered network")
