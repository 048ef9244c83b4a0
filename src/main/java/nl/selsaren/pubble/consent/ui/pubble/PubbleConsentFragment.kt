/*
 * Wires the consent screen's views to PubbleConsentViewModel. onViewCreated binds the layout,
 * registers the back handler and routes button clicks to the view model. While the view is at
 * least STARTED, it collects three flows: the cookie wall texts, the consent options that drive
 * the list through DiffUtil, and the completion signal that broadcasts and finishes the activity.
 * shownOptions keeps the last list given to the diff, so each new list is compared against it.
 */
package nl.selsaren.pubble.consent.ui.pubble

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import app.consent.pubble.BackPressCallback
import app.consent.pubble.ConsentDiffCallback
import app.consent.pubble.ConsentListUpdateCallback
import app.consent.pubble.PubbleConsentHiltBase
import consentui.PubbleConsentBinding
import consentui.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import nl.selsaren.pubble.consent.model.PubbleConsentOption

/**
 * The consent screen: the cookie wall's texts, a switch per consent, "accept all" and "save my
 * choice". Saving broadcasts action_pubble_cmp_completed to the waiting consent provider and
 * closes the host activity. A first prompt can't be left with back.
 */
class PubbleConsentFragment : PubbleConsentHiltBase(R.layout.fragment_pubble_consent) {

    val viewModel: PubbleConsentViewModel by viewModels()

    private var shownOptions: List<PubbleConsentOption> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PubbleConsentBinding.bind(view)
        // A new view starts with an empty consent list even when the fragment instance survives,
        // so the diff must start from empty and insert every row again.
        shownOptions = emptyList()

        // The callback is tied to viewLifecycleOwner, so it is removed with the view and
        // registered anew on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(!viewModel.showCurrentConsent)
        )
        binding.consentButtons.acceptButton.setOnClickListener { viewModel.acceptAll() }
        binding.consentButtons.settingsButton.setOnClickListener { viewModel.saveConsents() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. consentOptions, being a
            // StateFlow, then re-emits its current list, and the diff against shownOptions reduces
            // that to the actual changes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // filterNotNull skips the null the view model holds until the cookie wall has
                    // loaded.
                    viewModel.cookieWall.filterNotNull().collect { wall ->
                        binding.title.text = wall.title
                        binding.description.text = wall.text
                    }
                }
                launch {
                    viewModel.consentOptions.collect { options ->
                        val diff = DiffUtil.calculateDiff(ConsentDiffCallback(shownOptions, options))
                        // Stored before dispatching, so the next emission is diffed against the
                        // list now shown.
                        shownOptions = options
                        diff.dispatchUpdatesTo(
                            ConsentListUpdateCallback(options, this@PubbleConsentFragment, binding.consentContent)
                        )
                    }
                }
                launch {
                    // completed comes from a conflated channel, so a save sent while the view was
                    // stopped is delivered once on restart and not replayed afterwards.
                    viewModel.completed.collect {
                        val context = requireContext()
                        // setPackage limits the broadcast to receivers in this app's own package.
                        context.sendBroadcast(
                            Intent("action_pubble_cmp_completed").setPackage(context.packageName)
                        )
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
