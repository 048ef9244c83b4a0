package account

import app.config.AccountType
import app.config.ApplicationDetails
import app.account.model.AccountLink
import app.account.model.AccountType as InvitationType

/**
 * What the account screen knows before anything loads: the app's details and how users sign in.
 * The account screen's flags below are read from the app's details; its link is the privacy
 * statement.
 */
data class Metadata(
    val applicationDetails: ApplicationDetails,
    val accountType: AccountType
) : AccountLink(applicationDetails.privacyUrl) {
    val accountEnabled: Boolean get() = applicationDetails.showAuthSettings
    val purgeReadItemsEnabled: Boolean get() = true
    val newslettersEnabled: Boolean get() = applicationDetails.showNewslettersSettings
    val newspaperSettingsEnabled: Boolean get() = applicationDetails.showNewspapersSettings
    val showServiceLinks: Boolean get() = applicationDetails.showFullPrivacySection
    val showPrivacyLabel: Boolean get() = applicationDetails.showPrivacyLinkOption
    val regionSelectionEnabled: Boolean get() = applicationDetails.showRegionSelectorSetting
    val publicationSelectionEnabled: Boolean get() = applicationDetails.showPublicationSelectorSetting
    val footerArgument: String get() = applicationDetails.privacyUrl
    val showUserId: Boolean get() = applicationDetails.showAccountNumber
    val deleteAccountEnabled: Boolean get() = applicationDetails.showDeleteAccountOption
    val showSubscriptionType: Boolean get() = applicationDetails.showSubscriptionSettings
    val invitationType: InvitationType get() = InvitationType.fromValue(applicationDetails.accountLoggedOutScreenType)
}
