package nl.selsaren.pubble

import coil.Coil
import coil.ImageLoaderFactory
import app.di.PubbleApplication
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import logging.LoggingTree
import app.notification.NotificationSink
import timber.log.Timber

@HiltAndroidApp
class PubbleApp : PubbleApplication() {

    @Inject
    lateinit var pubbleNotificationManager: NotificationSink

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    override fun onCreate() {
        super.onCreate()
        // Planted before the other startup steps so anything they log through Timber is kept.
        Timber.plant(LoggingTree())
        Coil.setImageLoader(imageLoaderFactory)
        // Runs on every process start.
        pubbleNotificationManager.clear()
    }
}
