package account

import app.config.AccountType
import app.config.ApplicationDetails

/**
 * What the account screen knows before anything loads: the app's details and how users sign in.
 */
data class Metadata(
    val applicationDetails: ApplicationDetails,
    val accountType: AccountType
)
