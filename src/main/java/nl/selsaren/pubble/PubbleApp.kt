package nl.selsaren.pubble

import coil.Coil
import coil.ImageLoaderFactory
import app.di.PubbleApplication
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import logging.LoggingTree
import app.notification.NotificationSink
import timber.log.Timber
import com.google.firebase.FirebaseApp
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import app.di3.AppModule2
import app.di3.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

@HiltAndroidApp
class PubbleApp : PubbleApplication() {

    @Inject
    lateinit var pubbleNotificationManager: NotificationSink

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    override fun onCreate() {
        // Firebase's init provider does this first where the host runs the manifest's providers; once is enough.
        FirebaseApp.initializeApp(this)
        // WorkManager's start-up provider does this first where the host runs the manifest's providers; once is enough.
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        // The newspaper reader's objects come from Koin; the app's graph asks for them while it is built.
        startKoin { androidContext(this@PubbleApp); modules(appModule, AppModule2.module) }
        super.onCreate()
        // Planted before the other startup steps so anything they log through Timber is kept.
        Timber.plant(LoggingTree())
        Coil.setImageLoader(imageLoaderFactory)
        // Runs on every process start.
        pubbleNotificationManager.clear()
    }
}
