package nl.selsaren.newspaperreader.model

/**
 * When downloaded e-paper issues are deleted automatically: days is the age in days after which
 * an issue goes. Never keeps every issue. Stored by name, in the order the settings dialog lists
 * them.
 */
enum class AutoDeletionStrategy(val days: Int) {
    Never(0),
    AfterOneDay(1),
    AfterOneWeek(7),
    AfterTwoWeeks(14),
    AfterOneMonth(30);

    /** Whether this strategy deletes anything at all. */
    val isCandidateForAutoDeletion: Boolean
        get() = days > 0

    companion object {
        /** The strategy used while none was chosen: keep every issue. */
        val default: AutoDeletionStrategy = Never
    }
}
