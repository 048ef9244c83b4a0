package repository

/**
 * The issue storage that AutoDeletionWorker resolves through Koin.
 */
interface Storage {

    /**
     * Deletes the downloaded issues that the chosen auto-deletion strategy marks as old.
     */
    suspend fun deleteOldIssues()
}
