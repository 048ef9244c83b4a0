package app.repository

import android.net.ConnectivityManager

/**
 * The e-paper reader's access to the device's network state.
 */
class ConnectivityProvider(private val connectivityManager: ConnectivityManager)
