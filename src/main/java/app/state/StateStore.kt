package app.state

/**
 * Holds the items last applied to it; each update replaces the whole list.
 */
class StateStore {
    private var items: List<*> = emptyList<Any?>()

    fun update(items: List<*>) {
        this.items = items
    }
}
