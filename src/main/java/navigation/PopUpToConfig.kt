package navigation

import androidx.navigation.PopUpToBuilder

/**
 * The popUpTo options NavigationLambda's navigation options give: the defaults (the destination
 * popped to stays, no state saved).
 */
class PopUpToConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
    }
}
