/*
 * Defines factories that build a serializer from type-argument serializers; one variant always
 * returns null and another always throws NullPointerException.
 */
package serialization

import serializer.TypeSerializer

internal abstract class SerializerFactory {
	abstract fun createSerializer(typeArgumentsSerializers: List<TypeSerializer<*>>): TypeSerializer<*>?

	class NullableSerializerFactory : SerializerFactory() {
		override fun createSerializer(typeArgumentsSerializers: List<TypeSerializer<*>>): TypeSerializer<*>? = null

		// All NullableSerializerFactory instances compare equal, since they hold no state.
		override fun equals(other: Any?): Boolean = other is NullableSerializerFactory

		// All instances share one hash code, consistent with equals.
		override fun hashCode(): Int = NullableSerializerFactory::class.hashCode()
	}

	class ThrowingSerializerFactory : SerializerFactory() {
		override fun createSerializer(typeArgumentsSerializers: List<TypeSerializer<*>>): TypeSerializer<*>? =
			throw NullPointerException()
	}
}
