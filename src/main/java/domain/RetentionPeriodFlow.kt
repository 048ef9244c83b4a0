package domain

/**
 * Request for the stored read-articles retention period; it takes no arguments.
 */
sealed class RetentionPeriodFlow {
    data object Params : RetentionPeriodFlow()
}
