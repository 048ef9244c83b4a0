package data

/**
 * Source of the account screen's metadata; the account view model only holds it.
 */
interface MetadataProvider
