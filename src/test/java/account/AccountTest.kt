/*
 * Robolectric tests that drive MainActivity's account and settings screen against a local stub
 * HTTP server. start() hosts the services, starts the stub on the runner's port, stores onboarding
 * as completed and builds the activity. stop() stops the server and the app. The helpers navigate
 * through NavigationViewModel, fill fields, log in and filter the requests the stub recorded. Each
 * test can then check both what the screen shows and which calls reached the server.
 */
package account

import android.content.DialogInterface
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.config.NavigationDestination
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.R
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.After
import app.extensions.RetentionPeriodLabels
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Button
import android.widget.CompoundButton
import org.robolectric.Shadows.shadowOf

// The account screen from the app's start, as a returning user (onboarding done), opened through the
// app's Settings route; the stub server plays the backend.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTest {
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var component: AppComponent
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity
    /**
     * The controller is kept as well as the activity so localSettingsSurviveARestart can destroy
     * the activity and build a fresh one; both are reassigned there, hence var.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // Stored through the component before buildActivity so the activity reads the completed
        // onboarding at startup; runBlocking waits for the suspending write.
        runBlocking { component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted() }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        AppLauncher.settle(4)
    }

    @After
    fun stop() {
        // HttpServer.stop(0) closes the server without waiting for exchanges in progress.
        server.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private fun screen(): View = activity.window.decorView

    private fun texts() = AppLauncher.visibleTexts(screen())

    private fun route(destination: NavigationDestination) {
        // ViewModelProvider(activity) returns the NavigationViewModel instance the activity holds,
        // so the posted route reaches the same model the screens navigate through.
        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(destination)
        AppLauncher.settle(3)
    }

    private fun type(id: Int, text: String) {
        // The !! makes the test fail at once with a NullPointerException when the field is not in
        // the current view tree.
        activity.findViewById<EditText>(id)!!.setText(text)
        AppLauncher.settle(1)
    }

    private fun logInAndOpenAccount() {
        // Logs in through the real login screen, so the account screen then shows the user the
        // stub server returns.
        route(NavigationDestination.Login)
        type(R.id.emailTextField, "anna@reader.example")
        type(R.id.passwordTextField, "anna-pass-1")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        AppLauncher.settle(3)
        // Once the server has answered, no login button shows: the login screen closes, and an account
        // screen below it shows the user. The account screen opens after that.
        AppLauncher.settleUntil(20) { activity.findViewById<View>(R.id.loginButton)?.isShown != true }
        route(NavigationDestination.Settings)
    }

    private fun newsletter(name: String): CheckedTextView {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.account_recycler_view)!!
        // Matches only rows currently attached to the RecyclerView; first throws
        // NoSuchElementException if no row has that text. Tests call this again after each click
        // instead of keeping a row, since the list may rebind rows to other views.
        return (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }.first { it.text == name }
    }

    private fun requests(method: String, path: String) =
        StubServer.received(server).filter { it.method == method && it.path.equals(path, ignoreCase = true) }

    @Test
    fun subscribingAndUnsubscribingANewsletter() {
        logInAndOpenAccount()
        assertTrue(texts().toString(), texts().contains("Anna Demo"))
        assertTrue(newsletter("Morning update").isChecked)
        assertFalse(newsletter("Weekend reads").isChecked)

        newsletter("Weekend reads").performClick()
        AppLauncher.settle(3)
        // Exactly one subscribe call per click; a repeated or retried request would make the count
        // 2.
        assertEquals(1, requests("POST", "/api/v1/Newsletters/Subscribe").size)
        // The list is read back from the server after the change.
        assertTrue(newsletter("Weekend reads").isChecked)

        newsletter("Weekend reads").performClick()
        AppLauncher.settle(3)
        // The subscribe count is not reset; this checks only unsubscribe calls, which also come to
        // exactly one.
        assertEquals(1, requests("POST", "/api/v1/Newsletters/Unsubscribe").size)
        assertFalse(newsletter("Weekend reads").isChecked)
    }

    // Taps the row, then the given row of the choice dialog it opens.
    private fun choose(row: Int, choice: Int) {
        activity.findViewById<View>(row)!!.performClick()
        AppLauncher.settle(1)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Position and id both come from choice, so choice 2 picks the third row; getChildAt
        // returns null if that row was not laid out.
        list.performItemClick(list.getChildAt(choice), choice, choice.toLong())
        AppLauncher.settle(2)
    }

    @Test
    fun theRetentionChoiceReachesTheServer() {
        logInAndOpenAccount()
        choose(R.id.retain_read_articles, 2)
        assertEquals(1, requests("PUT", "/api/v2/articles-read/retention-period").size)
        // The expected label uses entries[2], the same index as the tapped row, so this relies on
        // the dialog listing the retention periods in enum order.
        assertEquals(
            activity.getString(RetentionPeriodLabels.labelRes(app.config.ReadArticlesRetentionPeriod.entries[2])),
            activity.findViewById<android.widget.TextView>(R.id.retention_period_value)!!.text.toString()
        )
    }

    @Test
    fun deletingAllReadArticlesOnlyAfterConfirming() {
        logInAndOpenAccount()
        val toolbar = activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)!!
        // Opens the toolbar's purge action and answers its confirmation dialog with the given
        // button.
        fun purge(button: Int) {
            toolbar.menu.performIdentifierAction(R.id.purgeReadItems, 0)
            AppLauncher.settle(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            AppLauncher.settle(3)
        }
        purge(DialogInterface.BUTTON_NEGATIVE)
        // Cancelling first must send no DELETE; because the counts cover the whole test, the later
        // count of 1 also shows the cancel sent nothing.
        assertTrue(requests("DELETE", "/api/v2/articles-read").isEmpty())
        purge(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, requests("DELETE", "/api/v2/articles-read").size)
    }

    @Test
    fun theToolbarsDeleteAccountItemOpensTheDeleteAccountScreenForALoggedInUser() {
        val menu = { activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)!!.menu }
        route(NavigationDestination.Settings)
        // Before login the delete-account item exists but is hidden; after login the test polls
        // until it turns visible.
        assertFalse(menu().findItem(R.id.menu_item_delete_account).isVisible)
        logInAndOpenAccount()
        AppLauncher.settleUntil(20) { menu().findItem(R.id.menu_item_delete_account)?.isVisible == true }
        val item = menu().findItem(R.id.menu_item_delete_account)
        assertTrue(item.isVisible && item.title == "Delete account")
        menu().performIdentifierAction(R.id.menu_item_delete_account, 0)
        AppLauncher.settleUntil(20) { activity.findViewById<View>(R.id.delete_submit_button)?.isShown == true }
        assertTrue(activity.findViewById<View>(R.id.delete_submit_button)!!.isShown)
    }

    @Test
    fun loggedOutTheScreenInvitesToLogIn() {
        route(NavigationDestination.Settings)
        // The text list is passed as the assertion message so a failure shows what was on screen.
        assertTrue(texts().toString(), texts().contains("Log in to save articles and manage your settings."))
        AppLauncher.clickText(screen(), "Create an account or log in")
        AppLauncher.settle(2)
        assertTrue(activity.findViewById<View>(R.id.emailTextField)?.isShown == true)
    }

    @Test
    fun thePrivacyLinkOpensThePrivacyPolicyInTheAppsWebView() {
        route(NavigationDestination.Settings)
        AppLauncher.clickText(screen(), "Privacy policy")
        AppLauncher.settle(3)
        val web = webView(screen())
        // If no shown WebView is found, web is null and the comparison with the privacy URL fails.
        assertEquals(component.createApplicationDetails().privacyUrl, web?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl })
    }

    private fun webView(view: View): android.webkit.WebView? = when {
        // A hidden view's children are not shown either, so the whole hidden subtree is skipped;
        // the first shown WebView found depth-first is returned.
        !view.isShown -> null
        view is android.webkit.WebView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun localSettingsSurviveARestart() {
        logInAndOpenAccount()
        // Passing the enum's ordinal as the row relies on the dialog listing the deletion
        // strategies in enum order.
        choose(R.id.auto_delete, AutoDeletionStrategy.AfterOneDay.ordinal)
        choose(R.id.retain_read_articles, 1)
        val metering = activity.findViewById<CompoundButton>(R.id.settings_switch)!!
        // warn holds the state the switch should have after the click, the inverse of its current
        // state.
        val warn = !metering.isChecked
        metering.performClick()
        AppLauncher.settle(3)
        // The chosen period is read back from the repository rather than assumed from row 1, so
        // the check after the restart compares with what was stored.
        val chosen = runBlocking { component.eventRepositoryProvider.get().observeReadArticlesRetentionPeriod().first() }

        // Only the activity is torn down; the application and its component stay, so the values
        // seen afterwards must come from what the component and its repositories kept.
        controller.pause().stop().destroy()
        AppLauncher.settle(1)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        AppLauncher.settle(4)
        route(NavigationDestination.Settings)
        assertEquals(AutoDeletionStrategy.AfterOneDay, runBlocking { component.newspaperRepositoryProvider.get().observeAutoDeletion().first() })
        assertEquals(
            activity.getString(RetentionPeriodLabels.labelRes(chosen!!)),
            activity.findViewById<android.widget.TextView>(R.id.retention_period_value)!!.text.toString()
        )
        assertEquals(
            activity.getString(app.account.common.DeletionStrategyLabels.labelRes(AutoDeletionStrategy.AfterOneDay)),
            activity.findViewById<android.widget.TextView>(R.id.auto_deletion_value)!!.text.toString()
        )
        // The metering switch must show the toggled state again after the restart.
        assertEquals(warn, activity.findViewById<CompoundButton>(R.id.settings_switch)!!.isChecked)
    }

    @Test
    fun loggingOutOnTheScreenShowsTheInvitation() {
        logInAndOpenAccount()
        AppLauncher.clickText(screen(), "Log out")
        AppLauncher.settle(3)
        // The app returns to the news screen after logging out; the account screen is opened again.
        route(NavigationDestination.Settings)
        assertTrue(texts().toString(), texts().contains("Log in to save articles and manage your settings."))
        assertFalse(texts().contains("Anna Demo"))
    }

    @Test
    fun theNotificationSettingsEntryOpensTheSystemSettingsAndTheStatusIsReadOnReturn() {
        route(NavigationDestination.Settings)
        val switch = activity.findViewById<CompoundButton>(R.id.notifications_switch)!!
        // The switch is turned on first if needed, so the final assertFalse shows a change caused
        // by returning from the system settings.
        if (!switch.isChecked) {
            switch.performClick()
            AppLauncher.settle(2)
        }
        assertTrue(switch.isChecked)

        AppLauncher.clickText(screen(), "Notification settings")
        AppLauncher.settle(1)
        // Taking the next activity started for a result shows the app opened the settings and
        // expects to come back to the screen.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.intent.action)
        assertEquals(activity.packageName, opened.intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // The user turns the app's notifications off there and comes back.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Notifications are disabled before the result arrives, so the switch can only turn off if
        // the screen reads the status again on return.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null)
        AppLauncher.settle(2)
        assertFalse(switch.isChecked)
    }

    @Test
    fun sendFeedbackStartsAMailAndThePrivacyStatementOpensInACustomTab() {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers an activity that answers a mailto SENDTO intent in Robolectric's package
        // manager, so the intent resolves to a handler.
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.example"; name = "mail.example.Compose" }
        })
        route(NavigationDestination.Settings)
        AppLauncher.clickText(screen(), "Send feedback")
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto:", feedback.dataString)

        AppLauncher.clickText(screen(), "Privacy statement")
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(component.createApplicationDetails().privacyUrl, tab.dataString)
        // The Custom Tabs session extra shows the URL was opened as a custom tab rather than as a
        // plain view intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun everySwitchAndButtonOnTheLoggedInScreenSaysWhatItIs() {
        logInAndOpenAccount()
        fun controls(view: View): List<android.widget.TextView> = when {
            // Hidden subtrees are skipped, and every shown CompoundButton or Button is collected,
            // including ones nested inside other groups.
            !view.isShown -> emptyList()
            view is CompoundButton || view is Button -> listOf(view as android.widget.TextView)
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { controls(view.getChildAt(it)) }
            else -> emptyList()
        }
        val all = controls(screen())
        // At least three controls are required, so a screen that found none cannot pass the
        // blank-text check vacuously.
        assertTrue(all.size >= 3)
        // isNullOrBlank rejects both empty and whitespace-only labels; the message lists all
        // labels found.
        assertTrue(all.map { it.text }.toString(), all.none { it.text.isNullOrBlank() })
    }

    @Test
    fun theReadingHistorySwitchShowsThatTheAppKeepsAReadingHistory() {
        // The stub server's configuration has the reading history on.
        route(NavigationDestination.Settings)
        val switch = activity.findViewById<CompoundButton>(R.id.toggle_switch)!!
        // The toggle must be on and its visible text must say "On", not only its checked state.
        assertTrue(switch.isChecked)
        assertEquals("On", switch.text.toString())
    }
}
