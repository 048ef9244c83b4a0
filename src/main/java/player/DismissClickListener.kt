package player

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import nl.selsaren.pubble.player.ui.PlayerViewModel

/**
 * Hides the mini player of the fragment's activity until the player is dismissed no more.
 */
class DismissClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewModelProvider(fragment.requireActivity())[PlayerViewModel::class.java].setMiniPlayerDismissed(true)
    }
}
