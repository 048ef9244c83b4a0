package app.extensions

import android.net.Uri

/**
 * Whether the uri is an http or https address.
 */
fun Uri.isWebUrl(): Boolean = scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
