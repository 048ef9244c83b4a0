/*
 * Exposes one shared SerializerRegistry, created once when the object is first accessed.
 */
package serialization

import registry.SerializerRegistry

internal object SerializerHolder {
	val serializersModule: SerializerRegistry = SerializerRegistry()
}
