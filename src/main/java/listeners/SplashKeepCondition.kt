package listeners

import androidx.core.splashscreen.SplashScreen
import nl.selsaren.pubble.MainActivity

/**
 * Keeps the splash screen up until the navigation shows its first screen.
 */
class SplashKeepCondition(private val activity: MainActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.navController.currentDestination == null
}
