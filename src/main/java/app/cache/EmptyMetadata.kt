/*
 * A Snapshot.Metadata subtype that adds no fields of its own.
 */
package app.cache

internal class EmptyMetadata : Snapshot.Metadata()
