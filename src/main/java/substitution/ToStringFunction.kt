/*
 * Reusable function object that turns a KotlinType into its toString text.
 */
package substitution

class ToStringFunction : Function1<KotlinType, String> {
    override fun invoke(p1: KotlinType) = p1.toString()

    companion object {
        val instance = ToStringFunction()
    }
}
