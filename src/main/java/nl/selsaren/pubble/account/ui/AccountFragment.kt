/*
 * Renders the account settings screen: a list of account items, preference rows, a toolbar menu
 * and dialogs, all driven by AccountViewModel. User taps call view-model methods. Results come
 * back as LiveData, flows, one-shot events such as errors and navigation directions, or results
 * from the two activity launchers. Every observer and collector is bound to viewLifecycleOwner, so
 * the view bindings are only touched while the view exists. onViewCreated sets up listeners before
 * it subscribes to state.
 */
package nl.selsaren.pubble.account.ui

import app.account.ui.HiltBaseFragment
import app.account.ui.MenuItemClickListener
import adapter.AccountAdapter
import db.AnalyticsScreen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import events.observeEvent
import navigator.AppNavigator
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.databinding.FragmentAccountBinding
import nl.selsaren.pubble.account.databinding.IncludeAccountLoggedOutBinding
import nl.selsaren.pubble.core.model.AlertDialogState
import uistate.LoadState as ResultState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import uistate.BottomNavState
import viewbinding.viewBinding
import app.account.ui.AccountObserversCollector
import app.account.ui.AccountUiBinder
import app.account.ui.AccountFlagClickListener
import app.account.ui.AutoDeletionDialogListener
import app.account.ui.ReadArticlesRetentionDialogListener
import app.account.ui.isReadingHistoryEnabled
import kotlinx.coroutines.flow.filterNotNull
import app.account.ui.NavigationClickListener
import app.account.ui.OpenNotificationSettingsAction
import app.account.ui.SendFeedbackClickListener
import app.ui.dates.AccountClickListener
import app.ui.dates.RegionsNavigationListener
import kotlin.reflect.KProperty

class AccountFragment : HiltBaseFragment(R.layout.fragment_account) {

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Resolved lazily from requireView(), so it may only be read once the view exists, from
     * onViewCreated onward.
     */
    val binding by viewBinding { FragmentAccountBinding.bind(requireView()) }

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds the lazy delegate itself rather than a NavigationViewModel, so callers must read its
     * value to reach the shared view model.
     */
    @JvmField val navigationViewModel = activityViewModels<NavigationViewModel>()

    val accountViewModel: AccountViewModel by viewModels()

    /**
     * The lambda reads accountViewModel only when an item is clicked, so building the adapter at
     * construction time does not create the view model early.
     */
    private val accountAdapter = AccountAdapter { item -> accountViewModel.onItemClick(item) }
    val backClickListener = View.OnClickListener { accountViewModel.onLoginClick() }
    val refreshListener: () -> Unit = { accountViewModel.refreshAccountData() }

    /**
     * Both launchers are registered as fields because the Activity Result API requires
     * registration before the fragment is started. The permission result here is the granted flag
     * passed straight to the view model.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result -> accountViewModel.onSignInResult(result) }
    /**
     * The notification preference is read again whatever the returned result code is, because the
     * user may have changed it on the system screen.
     */
    @JvmField val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            accountViewModel.refreshNotificationPreference()
        }

    private val includeAccountLoggedOutBinding by viewBinding {
        IncludeAccountLoggedOutBinding.bind(requireView())
    }

    /**
     * Listeners are wired before observers subscribe, so a state update delivered on subscription
     * never meets an unconfigured row. joinSettings runs last and may replace listeners set
     * earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.consentState.value = BottomNavState.NoBottomNavView
        applyBinding()
        collectState()
        joinSettings()
        accountViewModel.logScreenViewEvent(AnalyticsScreen.Account)
    }

    private fun applyBinding() {
        initializeTopAppBar()
        initializeRecyclerView()
        initializePreferences()
    }

    private fun initializeTopAppBar() {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // The popBackStack result becomes the handled flag, so the click counts as consumed
            // only when an entry was actually popped.
            menu.findItem(R.id.app_bar_logo).setOnMenuItemClickListener {
                findNavController().popBackStack()
            }
            menu.findItem(R.id.purgeReadItems).setOnMenuItemClickListener {
                // Returning true marks the menu click as consumed.
                accountViewModel.onDeleteAllReadArticlesClick()
                true
            }
            menu.findItem(R.id.menu_item_delete_account).setOnMenuItemClickListener(MenuItemClickListener(this))
        }
    }

    private fun initializeRecyclerView() {
        binding.recyclerView.apply {
            adapter = accountAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun initializePreferences() {
        binding.apply {
            loggedOut.loginButton.setOnClickListener { accountViewModel.onLoginClick() }
            newsletters.setOnClickListener { accountViewModel.toggleNewsletterPreference() }
            retainReadArticles.setOnClickListener { accountViewModel.onRetainReadArticlesClick() }
            autoDelete.setOnClickListener { accountViewModel.onAutoDeleteClick() }
            notifications.setOnClickListener { accountViewModel.toggleNotificationPreference() }
            notificationSettings.setOnClickListener { launchNotificationSettingsOSLevel() }
            privacyPolicy.setOnClickListener { accountViewModel.onPrivacyPolicyClick() }
            // These two only need the clicked view's context
            contactSupport.setOnClickListener { view ->
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + view.context.getString(R.string.support_email))
                    )
                )
            }
            // Opens the URL stored in a string resource. startActivity throws
            // ActivityNotFoundException if no installed app can view it.
            terms.setOnClickListener { view ->
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(view.context.getString(R.string.account_settings_terms))
                    )
                )
            }
            allowPhoneCalls.setOnClickListener { accountViewModel.onAllowPhoneCallsClick() }
            logOut.setOnClickListener { accountViewModel.onLogOutClick() }
        }
    }

    private fun collectState() {
        accountViewModel.apply {
            // Collection is cancelled when the view is destroyed. Each emission replaces the
            // adapter's list through submitList, which diffs against the previous list.
            viewLifecycleOwner.lifecycleScope.launch {
                accountItems.collect { accountAdapter.submitList(it) }
            }

            with(viewLifecycleOwner) {
                notificationsEnabled.observe(this) { isEnabled ->
                    binding.notificationSettings.isEnabled = isEnabled
                }
                // The period carries a string resource id, resolved here into the displayed label.
                readArticlesRetentionPeriod.observe(this) { period ->
                    binding.retentionPeriodValue.text = getString(period.title)
                }
                newsletterEnabled.observe(this) { isEnabled ->
                    binding.newsletters.isActivated = isEnabled
                }
                // The error carries a string resource id shown as a long toast.
                errorEvent.observeEvent(this) { message ->
                    Toast.makeText(requireContext(), message.getDescriptionResId(), Toast.LENGTH_LONG).show()
                }
                // These observers use method references, so each emission is passed directly to
                // the matching handler below.
                newsletters.observe(this, ::onUpdateNewslettersState)
                userData.observe(this, ::showErrorAlertDialog)
                syncing.observe(this, ::onUpdateNotificationPreference)
                signOutState.observe(this, ::showNotificationsAlertDialog)
                navigation.observeEvent(this) { directions ->
                    findNavController().navigate(directions)
                }
            }
        }
    }

    private fun onUpdateNewslettersState(state: ResultState<*>) {
        // The row is disabled only while the newsletter request is Loading, which blocks repeated
        // toggles. Any other state re-enables it.
        binding.newsletters.isEnabled = state !is ResultState.Loading
    }

    private fun onUpdateNotificationPreference(isEnabled: Boolean) {
        binding.notifications.isActivated = isEnabled
    }

    /**
     * OK reports the confirmation to the view model. Cancel only dismisses the dialog.
     */
    private fun showNotificationsAlertDialog(state: AlertDialogState) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(state.title)
            .setMessage(state.message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                accountViewModel.onNotificationsAlertConfirmed()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * bindingProperties refers to the same empty array as bindingDelegates, not to a copy.
     */
    companion object {
        /** The table of delegated properties that the decompiled listeners read first. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = emptyArray()

        @JvmField
        val bindingProperties: Array<KProperty<Any>> = bindingDelegates
    }

    /**
     * Returns the same lazily bound instance as binding, with the same requirement that the view
     * exists.
     */
    fun getBinding8(): FragmentAccountBinding = binding

    /** Opens the system's notification settings for the app; coming back reads the status again. */
    fun launchNotificationSettingsOSLevel() {
        // The action is built with this fragment and the function's own name and signature, then
        // invoked at once.
        OpenNotificationSettingsAction(
            0, this, AccountFragment::class.java,
            "launchNotificationSettingsOSLevel", "launchNotificationSettingsOSLevel()V", 0, 0
        ).invoke()
    }

    /** The OAuth sign-in intent, where the app signs in through a provider. */
    @JvmField
    var oAuthFlowIntentBuilder: app.podcast.intent.IntentProvider? = null

    /** The logged-out invitation, as the state renderer names it. */
    val invitationBinding: IncludeAccountLoggedOutBinding get() = includeAccountLoggedOutBinding

    /** The settings' rows that the decompiled listeners serve. */
    private fun joinSettings() {
        // Runs in the view lifecycle scope, so the collector stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { AccountObserversCollector(accountViewModel, this@AccountFragment).run() }
        binding.retainReadArticles.setOnClickListener(AccountFlagClickListener(this))
        val retentionDialog = ReadArticlesRetentionDialogListener(this, accountViewModel)
        // Each new value is handed to the retention dialog listener, which also holds the view
        // model.
        accountViewModel.mutableNewsletterEnabled.observe(viewLifecycleOwner) { retentionDialog.invoke(it) }
        val autoDeletionDialog = AutoDeletionDialogListener(this, accountViewModel)
        // Each new value of mutableDialogVisible is passed to the auto-deletion dialog listener.
        accountViewModel.mutableDialogVisible.observe(viewLifecycleOwner) { autoDeletionDialog.invoke(it) }
        // The binder is called as a function with each reading-history value.
        val showReadingHistory = AccountUiBinder(
            1, this, AccountFragment::class.java, "showReadingHistoryEnabled", "showReadingHistoryEnabled(Z)V", 0, 0
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull drops null emissions, so the binder only receives real Boolean values.
            isReadingHistoryEnabled(accountViewModel).filterNotNull().collect { showReadingHistory(it) }
        }
        binding.regionSelectorGroup.setOnClickListener(RegionsNavigationListener(1, this))
        binding.publicationSelectorGroup.setOnClickListener(NavigationClickListener(0, this))
        binding.meteringWarningSwitch.setOnClickListener(AccountClickListener(1, this))
        binding.contactSupport.setOnClickListener(SendFeedbackClickListener())
        // Both notificationsEnabled and syncing write the same switch state, so the switch shows
        // whichever of the two emitted last.
        accountViewModel.notificationsEnabled.observe(viewLifecycleOwner) { binding.notifications.isChecked = it }
        accountViewModel.syncing.observe(viewLifecycleOwner) { binding.notifications.isChecked = it }
    }

    /**
     * Unlike showNotificationsAlertDialog, OK only dismisses the dialog and reports nothing to the
     * view model.
     */
    private fun showErrorAlertDialog(state: AlertDialogState) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(state.title)
            .setMessage(state.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
