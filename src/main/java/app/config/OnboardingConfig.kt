package app.config

/**
 * Definition for the wizzard/onboarding.
 */
class OnboardingConfig(
    /**
     * Layout ids for all screens of the onboarding.
     */
    val slideLayouts: List<Int>,
) {
    /**
     * List equality is ordered, so the same layout ids in a different order make the two configs
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is OnboardingConfig && slideLayouts == other.slideLayouts)
    }

    override fun hashCode(): Int {
        // As OnboardingConfig only contains one property, we can simply return its hash code
        return slideLayouts.hashCode()
    }

    override fun toString(): String {
        return "OnboardingConfig(slideLayouts=$slideLayouts)"
    }
}
