package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

object LoaderHelper {

    @JvmField
    val defaultState: NavOptions = navOptions(LargeTeaserHolder())

    @JvmStatic
    fun initLoader(flagsManager: NavController, flag: Int) {
        // Pops back to the destination when it is on the back stack; otherwise navigates to it,
        // keeping the existing back stack entries.
        if (!flagsManager.popBackStack(flag,false)) {
            flagsManager.navigate(flag, null, navOptions(ImageTimeTeaserHolder(flagsManager)))
        }
    }
}
