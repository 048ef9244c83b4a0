package nl.selsaren.pubble

import L2.a_2
import L2.h_2
import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import logging.LoggingTree
import app.notification.NotificationSink
import timber.log.Timber

@HiltAndroidApp
class PubbleApp : Application() {

    @Inject
    lateinit var pubbleNotificationManager: NotificationSink

    @Inject
    lateinit var imageLoaderFactory: h_2

    override fun onCreate() {
        super.onCreate()
        // Planted before the other startup steps so anything they log through Timber is kept.
        Timber.plant(LoggingTree())
        a_2.b(imageLoaderFactory)
        // Runs on every process start.
        pubbleNotificationManager.clear()
    }
}
