/*
 * Forwards only error-level JavaScript console messages to the logger; returning true marks every
 * message as handled, including those not logged.
 */
package app.compat

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

internal class ConsoleLogChromeClient(private val errorLogger: (String) -> Unit) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            errorLogger(consoleMessage.message())
        }
        return true
    }
}
