package db

/**
 * The item an analytics event is about.
 */
sealed class PlayDetails {
    abstract val id: Int

    /** An article or podcast episode, by its id. */
    data class Item(override val id: Int) : PlayDetails()
}
