package app.dispatch

import android.util.Base64

/**
 * Encodes plain text (UTF-8) as Base64, without line breaks, for WebView.loadData.
 */
class Base64UseCase {
    operator fun invoke(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
