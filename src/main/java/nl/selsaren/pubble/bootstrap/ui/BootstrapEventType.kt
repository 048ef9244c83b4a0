package nl.selsaren.pubble.bootstrap.ui

/**
 * The one-off outcomes of a bootstrap run that BootstrapViewModel posts to its screen.
 */
enum class BootstrapEventType {
    CorrectlyRetrievedAppConfiguration,
    FailureRetrieveAppConfiguration,
}
