/*
 * Hosts the newspaper reader. It opens up rotation where allowed, hides the bottom navigation, and
 * adds a ReaderFragment for the issue from the navigation arguments into its own container.
 */
package nl.selsaren.pubble.solrolio.ui.reader

import app.analytics2.AnalyticsSink
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.OrientationLocker
import injection.ReaderFragmentArgs
import javax.inject.Inject
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import uistate.BottomNavState

@AndroidEntryPoint
class NewspaperReaderFragment : Fragment(R.layout.fragment_newspaper_reader_host) {

    @Inject
    lateinit var analytics: AnalyticsSink

    private val mainViewModel: MainViewModel by activityViewModels()

    private val args: ReaderFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().apply {
            val ignoredOrientations = resources.getBoolean(R.bool.ignoresOrientations)
            // Rotation is opened to any user-allowed orientation unless the resource flag says to
            // ignore orientation. It is also left alone if the activity is already in one of
            // OrientationLocker.reverseOrientations.
            if (!ignoredOrientations && requestedOrientation !in OrientationLocker.reverseOrientations) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            }
        }
        mainViewModel.consentState.value = BottomNavState.NoBottomNavView

        // Added only on a fresh start. After recreation the child FragmentManager restores the
        // existing ReaderFragment, and adding again would stack a second one in the same
        // container.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                // The container id is also handed to the reader, and the tag lets this child be
                // found again by name.
                add(
                    R.id.fragment_container_view,
                    ReaderFragment.newInstance(
                        issueId = args.issueId,
                        fragmentContainerId = R.id.fragment_container_view,
                        enablePageToGridGesture = true,
                    ),
                    "ReaderFragment"
                )

            }
        }
    }

}
