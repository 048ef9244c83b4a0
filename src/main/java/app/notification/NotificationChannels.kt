package app.notification

import android.content.Context

/**
 * The channel a notification goes to when its payload names none.
 */
val Context.defaultChannelID: String
    get() = getString(R.string.notification_default_channel_id)
