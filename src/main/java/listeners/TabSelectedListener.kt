package listeners

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.di.trackTabSelected
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch
import nl.selsaren.pubble.MainActivity

/**
 * A tapped bottom tab is tracked and handed to the navigation, which opens the tab's screen.
 */
class TabSelectedListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val title = item.title.toString()
        activity.lifecycleScope.launch { activity.trackTabSelected(title, null) }
        activity.navigationViewModel.onProcessBottomMenuSelection(item.itemId, title)
        return true
    }
}
