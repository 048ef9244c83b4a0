/*
 * Defers pushing items into the owner's store until the lambda is invoked.
 */
package app.state

class ApplyStateLambda(private val owner: StateHolder, private val items: List<*>) : () -> Unit {

    override fun invoke() {
        owner.store.update(items)
    }

}
