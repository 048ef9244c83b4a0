/*
 * Replaces type-parameter types by position, using each parameter's index to pick from the
 * parallel arguments array.
 */
package substitution

import types.TypeParameterDescriptor

class IndexedTypeSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    val markedNullable: Boolean
) : TypeSubstitution() {

    override fun isMarkedNullable(): Boolean = markedNullable

    override fun get(key: KotlinType): TypeProjection? {
        val descriptor =
            key.constructor.declarationDescriptor as? TypeParameterDescriptor
                ?: return null
        val targetIndex = descriptor.index
        // Returns an argument only when the index is in range and that parameter has the same type
        // constructor; for example, index 3 with two parameters gives null.
        return targetIndex.takeIf { it < parameters.size }
            ?.let { it.takeIf { parameters[targetIndex].run { typeConstructor == descriptor.typeConstructor } }}
            ?.run { arguments[targetIndex] }
    }

    override fun isEmpty() = arguments.isEmpty()
}
