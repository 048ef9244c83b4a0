/*
 * Hands push messages straight to a MessagingService built by Robolectric and checks the
 * notifications that the shadow NotificationManager then holds: channel, title, text, picture and
 * tap intent. Each test first starts the app as a returning user against the stub server; stop
 * tears the server and hosted services down afterwards. One test goes further and launches
 * MainActivity with the tap intent to see which article URL its WebView loads.
 */
package push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.core.app.NotificationCompat
import app.di.AppComponent
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.service.MessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// A push message reaching the running app (as Firebase would hand it to the app's MessagingService)
// becomes a notification on the app's channel, whose tap opens the app on the article.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    /**
     * Same order as the podcast tests: the user is stored before the activity is built, and the
     * server is started before it so startup requests are answered.
     */
    private fun startAsReturningUser() {
        mediaService = AppLauncher.hostServices()
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        server = StubServer.start(LocalServerRunner.port())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppLauncher.settle(3)
    }

    /**
     * Each call builds a fresh MessagingService and hands it a message with the given data; the
     * message id is set only when given, so a message without one can be tested.
     */
    private fun receive(id: String?, data: Map<String, String>) {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val builder = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data)
        if (id != null) builder.setMessageId(id)
        service.onMessageReceived(builder.build())
        AppLauncher.settle(1)
    }

    /**
     * Read from Robolectric's shadow of the app's NotificationManager.
     */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun anArticlePushPostsANotificationOnTheLatestChannelThatOpensTheArticle() {
        startAsReturningUser()
        receive("m1", mapOf("articleId" to "4711", "title" to "Storm warning", "body" to "Heavy winds tonight"))

        // single fails unless exactly one notification was posted.
        val posted = notifications().single()
        assertEquals("latest", posted.channelId)
        assertEquals("Storm warning", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Heavy winds tonight", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        val channels = (RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        // The channel must also be registered with the NotificationManager, not only named by the
        // notification.
        assertTrue(channels.any { it.id == posted.channelId })

        // The content PendingIntent's saved intent must be a view intent carrying articleId 4711
        // that resolves to MainActivity.
        val tap: Intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("4711", tap.data?.getQueryParameter("articleId"))
        val opens = RuntimeEnvironment.getApplication().packageManager.resolveActivity(tap, 0)
        assertEquals(MainActivity::class.java.name, opens?.activityInfo?.name)
    }

    @Test
    fun tappingTheNotificationOpensItsArticle() {
        startAsReturningUser()
        receive("m5", mapOf("articleId" to "1001", "title" to "New bridge", "body" to "Council votes"))
        val tap: Intent = shadowOf(notifications().single().contentIntent).savedIntent

        // Launching MainActivity with the tap intent must load article 1001's render URL from the
        // stub server in the first shown WebView.
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        AppLauncher.settle(4)
        val web = webView(opened.window.decorView)
        assertEquals("http://127.0.0.1:${LocalServerRunner.port()}/api/v1/Render/Article/1001", web?.let { shadowOf(it).lastLoadedUrl })
    }

    /**
     * Depth-first search that skips hidden subtrees and returns the first WebView it meets.
     */
    private fun webView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theNotificationShowsItsPictureOnceTheImageIsLoaded() {
        startAsReturningUser()
        // The image URL points at the stub server; the extra settle gives its loading time to
        // finish.
        val image = "http://127.0.0.1:${LocalServerRunner.port()}/media/img/article-1001.png?w=640&h=360"
        receive("m4", mapOf("articleId" to "1001", "title" to "New bridge", "body" to "Council votes", "image" to image))
        AppLauncher.settle(2)

        val posted = notifications().single()
        assertEquals("New bridge", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        // EXTRA_PICTURE is the extra that holds a notification's big picture.
        assertTrue(posted.extras.containsKey(NotificationCompat.EXTRA_PICTURE))
    }

    @Test
    fun aPushForSubscribersGoesToTheOtherChannel() {
        startAsReturningUser()
        // Without an articleId, the notification must land on the "other" channel.
        receive("m2", mapOf("title" to "New edition", "body" to "Today's paper is ready"))

        assertEquals("other", notifications().single().channelId)
    }

    @Test
    fun aMessageWithoutIdOrTitlePostsNothing() {
        startAsReturningUser()
        // The first message lacks an id and the second lacks a title; neither may post anything.
        receive(null, mapOf("articleId" to "1", "title" to "No id"))
        receive("m3", mapOf("articleId" to "1", "body" to "no title"))

        assertTrue(notifications().isEmpty())
    }
}
