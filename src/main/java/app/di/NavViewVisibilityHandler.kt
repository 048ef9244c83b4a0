package app.di

import android.view.View
import nl.selsaren.pubble.MainActivity
import uistate.NavViewState

internal class NavViewVisibilityHandler(private val activity: MainActivity) : (NavViewState) -> Unit {
    override fun invoke(state: NavViewState) {
        activity.binding.navView.apply {
            // Any state other than Default hides the bar with GONE, so it frees its layout space.
            visibility = if (state == NavViewState.Default) View.VISIBLE else View.GONE
        }
    }
}
