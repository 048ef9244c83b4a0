package app

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

/**
 * Ends the splash screen as soon as it may go: its view is removed at once, without an exit
 * animation, so the first screen shows right away.
 */
class SplashExitListener : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        splashScreenViewProvider.remove()
    }
}
