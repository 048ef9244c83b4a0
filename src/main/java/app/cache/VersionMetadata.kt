/*
 * Snapshot metadata that carries a single integer version number.
 */
package app.cache

internal class VersionMetadata(val version: Int) : Snapshot.Metadata()
