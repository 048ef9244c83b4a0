package app.repository2

import android.os.Build
import app.config.ApplicationDetails

/**
 * The API base URL that relative page paths are resolved against: the app's configured baseUrl.
 */
internal object BaseUrlInitializer {
    // baseUrl is fixed in ApplicationDetails; the app name and SDK level it is built with don't
    // change it.
    fun baseUrl(): String = ApplicationDetails(appName = "", sdkInt = Build.VERSION.SDK_INT).baseUrl
}
