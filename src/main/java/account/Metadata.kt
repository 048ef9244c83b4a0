package account

import app.config.AccountType
import app.config.ApplicationDetails
import app.account.model.AccountLink

/**
 * What the account screen knows before anything loads: the app's details and how users sign in.
 */
data class Metadata(
    val applicationDetails: ApplicationDetails,
    val accountType: AccountType
) : AccountLink(applicationDetails.privacyUrl)
