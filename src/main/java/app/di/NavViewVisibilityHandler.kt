/*
 * Shows the activity's bottom navigation view only in the Default state; every other state sets it
 * to GONE, which also frees its layout space.
 */
package app.di

import android.view.View
import nl.selsaren.pubble.MainActivity
import uistate.BottomNavState

internal class NavViewVisibilityHandler(private val activity: MainActivity) : (BottomNavState) -> Unit {
    override fun invoke(state: BottomNavState) {
        activity.binding.navView.apply {
            visibility = if (state == BottomNavState.Default) View.VISIBLE else View.GONE
        }
    }
}
