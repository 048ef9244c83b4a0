package storage

/**
 * The opt-out advertising SDK's storage provider, which its ad requestor is built with.
 */
class StorageProvider
