package db

import app.config.ConsentData
import app.config.UserAccount

/**
 * The signed-in user (null when signed out) with the consent the trackers must respect.
 */
data class AnalyticsUser(val user: UserAccount?, val consent: ConsentData)
