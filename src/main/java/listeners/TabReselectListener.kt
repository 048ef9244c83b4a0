package listeners

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Tapping the tab that is already selected keeps the current screen as it is.
 */
class TabReselectListener : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) = Unit
}
