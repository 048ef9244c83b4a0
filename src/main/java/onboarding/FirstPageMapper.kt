package onboarding

/**
 * Whether the pager index is on the first slide.
 */
class FirstPageMapper : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean = index == 0
}
