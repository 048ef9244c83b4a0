package app.common

/**
 * Something on screen that can be closed, such as a dialog; OpenNotificationSettingsAction calls
 * it for its dismiss case.
 */
fun interface Dismisser {
    fun dismiss()
}
