/*
 * Renders the account view model's UI state onto the account fragment's views, collecting only
 * while the fragment's view lifecycle is at least STARTED. run feeds every state to one
 * AccountStateRenderer through collectLatest, so a newer state cancels a render still suspended. A
 * full update reconfigures the toolbar menu, feature sections, stored settings values, user
 * details and the logged-out invitation panel, while an initial state only attaches the settings
 * menu listener.
 */
package app.account.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.account.common.DeletionStrategyLabels
import app.account.common.ProfileLinkClickListener
import app.account.common.RegisterLinkClickListener
import app.account.common.SubscribeLinkClickListener
import app.account.model.AccountType
import app.extensions.RetentionPeriodLabels
import app.account.common.LinkClickListener as ClickHandler
import kotlinx.coroutines.flow.collectLatest
import nl.selsaren.pubble.account.ui.AccountFragment
import nl.selsaren.pubble.account.ui.AccountUiState as AccountSectionUiState
import nl.selsaren.pubble.account.ui.AccountViewModel

class AccountObserversCollector(
    private val accountViewModel: AccountViewModel,
    private val accountFragment: AccountFragment
) {

    /**
     * Suspends until the collecting coroutine is cancelled; collection stops when the view
     * lifecycle falls below STARTED and restarts when it is started again. Reading
     * viewLifecycleOwner needs a created fragment view, so start this only after the view exists.
     */
    suspend fun run() =
        accountViewModel.uiState
            .flowWithLifecycle(accountFragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(AccountStateRenderer(accountFragment))


    /**
     * Implemented as a suspending function type so one instance can be passed straight to
     * collectLatest.
     */
    class AccountStateRenderer(
        private val accountFragment: AccountFragment
    ) : suspend (AccountSectionUiState) -> Unit {

        // Reads the fragment's binding on every access instead of caching it, so the helpers
        // always write to the current view binding.
        private val binding
            get() = accountFragment.binding

        override suspend fun invoke(accountUiState: AccountSectionUiState) {
            val binding = accountFragment.binding

            when (accountUiState) {
                is AccountSectionUiState.UiStateUpdate -> {
                    // A new listener is built for each state so menu clicks act on the state that
                    // was rendered last.
                    val listener = AccountMenuClickListener(accountUiState, accountFragment)
                    binding.toolbar.menu
                        .findItem(R.id.menu_item_setting)
                        .setOnMenuItemClickListener(listener)

                    // Purge is shown only when all three hold: the purge option, account support
                    // and a signed-in user; for example, with accounts enabled but no user,
                    // settings and purge are both hidden whatever purgeReadItemsEnabled says.
                    val showPeriod = accountUiState.metadata.purgeReadItemsEnabled
                    val enabled = accountUiState.metadata.accountEnabled
                    val showSettings = enabled && accountUiState.user != null
                    val showPurge = showPeriod && showSettings
                    val menu = accountFragment.binding.toolbar.menu

                    menu
                        .findItem(R.id.menu_item_setting)
                        .isVisible = showSettings
                    menu
                        .findItem(R.id.purgeReadItems)
                        .isVisible = showPurge
                    // Deleting an account needs a signed-in user and the app's option for it.
                    menu
                        .findItem(R.id.menu_item_delete_account)
                        .isVisible = showSettings && accountUiState.metadata.deleteAccountEnabled

                    val metadata = accountUiState.metadata
                    val toolbarTitle = if (metadata.accountEnabled) {
                        R.string.account_section_my_podcast_library
                    } else {
                        R.string.account_section_title_account
                    }
                    accountFragment.binding.toolbar.setTitle(toolbarTitle)
                    accountFragment.binding.newslettersSection.isVisible = metadata.newslettersEnabled && accountUiState.user != null
                    accountFragment.binding.newspaperSettingsSection.isVisible = metadata.newspaperSettingsEnabled
                    accountFragment.binding.serviceLabel.isVisible = metadata.showServiceLinks
                    accountFragment.binding.privacyStatementLabel.isVisible = metadata.showServiceLinks
                    accountFragment.binding.privacyLabel.apply {
                        // The privacy label shows if either flag is set, and its click listener is
                        // attached even while it is hidden.
                        isVisible = metadata.showServiceLinks || metadata.showPrivacyLabel
                        setOnClickListener(ExternalLinkClickListener(accountFragment, metadata))
                    }

                    // Unlike the other flags here, this one comes from the state itself rather
                    // than its metadata, and it also needs a signed-in user.
                    accountFragment.binding.myNewsSettingsSection.isVisible = accountUiState.myNewsSettingsEnabled && accountUiState.user != null
                    accountFragment.binding.regionSelectorGroup.isVisible = metadata.regionSelectionEnabled
                    accountFragment.binding.publicationSelectorGroup.isVisible = metadata.publicationSelectionEnabled
                    accountFragment.binding.subscriptionSectionTitle.apply {
                        if (metadata.regionSelectionEnabled) {
                            setText(accountFragment.getString(R.string.account_title_consent))
                        } else {
                            setText(accountFragment.getString(R.string.account_title_subscription))
                        }
                    }

                    handleSettingsState(accountUiState)
                    renderPersonalInfoUpdate(accountUiState)
                    renderLoggedOutUpdate(accountUiState)
                }

                is AccountSectionUiState.Initial -> {

                    val listener = AccountMenuClickListener(accountUiState, accountFragment)

                    binding.toolbar.menu
                        .findItem(R.id.menu_item_setting)
                        .setOnMenuItemClickListener(listener)
                }
            }
        }

        private fun handleSettingsState(
            accountUiState: AccountSectionUiState.UiStateUpdate
        ) {
            // settings metadata
            val userPreferences = accountUiState.userPreferences
            // A missing region or publication sets null text, which a TextView shows as empty.
            binding.selectedRegion.text = userPreferences.region?.name
            binding.selectedPublication.text = userPreferences.publication?.name
            binding.settingsSwitch.isChecked = userPreferences.switchEnabled
            // The first two steps are null-safe but the last let is not, so a null strategy still
            // reaches the view and clears the previous label; a set strategy is mapped to its
            // label resource and then to the string.
            userPreferences.autoDeletionStrategy
                ?.let { DeletionStrategyLabels.labelRes(it) }
                ?.let { accountFragment.getString(it) }
                .let { binding.autoDeletionValue.text = it }
            userPreferences.retentionPeriod
                ?.let { RetentionPeriodLabels.labelRes(it) }
                ?.let { accountFragment.getString(it) }
                .let { binding.retentionPeriodValue.text = it }

            binding.footerLabel.apply {
                text = accountFragment.requireContext().getString(
                    R.string.account_privacy,
                    accountUiState.metadata.footerArgument
                )
            }
        }

        private fun renderPersonalInfoUpdate(
            accountUiState: AccountSectionUiState.UiStateUpdate
        ) {
            val metadata = accountUiState.metadata
            val user = accountUiState.user
            val hasUser = user != null
            // First and last names are joined with one space after dropping nulls, so a user with
            // only a first name gets just that name; without a user the text is null.
            binding.userName.text = user?.let {
                listOfNotNull(it.firstName, it.lastName)
                    .joinToString(" ")
            }
            binding.userEmail.text = user?.email

            val showMemberId = metadata.showUserId && hasUser
            // With no user this writes the text "null", but the id and its label are then hidden
            // because showMemberId needs a user.
            binding.userId.text = user?.id.toString()
            binding.userId.isVisible = showMemberId
            binding.userIdLabel.isVisible = showMemberId

            // When the subscription type is not to be shown, these views keep whatever text and
            // visibility they already had.
            if (metadata.showSubscriptionType) {
                val subscriptionType = user?.subscription?.name
                binding.userSubscriptionType.text = subscriptionType
                binding.userSubscriptionType.isVisible = subscriptionType != null
                binding.userSubscriptionTypeLabel.isVisible = subscriptionType != null
            }
            binding.userDetails.isVisible = metadata.accountEnabled && user != null
        }

        private fun renderLoggedOutUpdate(accountUiState: AccountSectionUiState.UiStateUpdate) {
            val loggedIn = accountUiState.user != null
            // The invitation panel is for accounts that are enabled but have no signed-in user; in
            // every other case its root is hidden and nothing inside is touched.
            val showLoggedOutState = accountUiState.metadata.accountEnabled && !loggedIn

            accountFragment.invitationBinding.root.isVisible = showLoggedOutState
            if (!showLoggedOutState) {
                return
            }

            val bindingLoggedOutState = accountFragment.invitationBinding
            val accountType = accountUiState.metadata.invitationType
            val context = bindingLoggedOutState.root.context
            // True only for the two register/login types; it shows the separator and the secondary
            // button, which stay hidden for Subscribe.
            val loggedInCheck = accountType == AccountType.RegisterOrLogin || accountType == AccountType.LoginOrRegister
            val separator = bindingLoggedOutState.separator
            val alreadyMemberButton = bindingLoggedOutState.secondaryButton
            val subHeadingText = bindingLoggedOutState.subtitle
            val heading = bindingLoggedOutState.title
            val registerOrLoginButton = bindingLoggedOutState.primaryButton

            separator.isVisible = loggedInCheck
            alreadyMemberButton.isVisible = loggedInCheck

            // Either fragment listener may be null; then the matching button gets a null click
            // listener, which removes any earlier one.
            val backListenerInstance = accountFragment.backClickListener
            val notifyListener = accountFragment.refreshListener

            when (accountType) {
                // Both register/login orders share one layout: the primary button goes through the
                // back-click listener and the secondary through the refresh listener.
                AccountType.RegisterOrLogin, AccountType.LoginOrRegister -> {
                    heading.setText(context.getString(R.string.account_invitation_to_login_title))
                    subHeadingText.setText(context.getString(R.string.account_invitation_to_login_subtitle))
                    registerOrLoginButton.setText(context.getString(R.string.account_invitation_or_login_register_link))
                    registerOrLoginButton.setOnClickListener(
                        if (backListenerInstance != null) {
                            RegisterLinkClickListener(0, backListenerInstance)
                        } else {
                            null
                        }
                    )

                    if (loggedInCheck) {
                        val showProfileText = context.getString(R.string.account_invitation_subscribe_link)
                        alreadyMemberButton.setText(showProfileText)
                        alreadyMemberButton.setOnClickListener(
                            if (notifyListener != null) {
                                ClickHandler(1, notifyListener)
                            } else {
                                null
                            }
                        )
                    } else {
                        alreadyMemberButton.setText(null as CharSequence?)
                        alreadyMemberButton.setOnClickListener(null)
                    }
                }

                // Subscribe swaps the roles: the primary button uses the refresh listener and the
                // secondary the back-click listener, though the secondary button was hidden above.
                AccountType.Subscribe -> {
                    heading.setText(context.getString(R.string.account_invitation_to_subscribe_title))
                    subHeadingText.setText(context.getString(R.string.account_invitation_to_subscribe_subtitle))
                    registerOrLoginButton.setText(context.getString(R.string.account_invitation_subscribe_link))
                    registerOrLoginButton.setOnClickListener(
                        if (notifyListener != null) {
                            SubscribeLinkClickListener(0, notifyListener)
                        } else {
                            null
                        }
                    )

                    alreadyMemberButton.setText(context.getString(R.string.account_invitation_or_login_profile_link))
                    alreadyMemberButton.setOnClickListener(
                        if (backListenerInstance != null) {
                            ProfileLinkClickListener(0, backListenerInstance)
                        } else {
                            null
                        }
                    )
                }
            }
        }
    }
}
