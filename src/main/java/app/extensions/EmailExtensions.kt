package app.extensions

import android.util.Patterns

/**
 * Whether the text is an e-mail address.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
