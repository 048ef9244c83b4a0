/*
 * Robolectric tests of the obituaries tab as a returning user, run against a local stub HTTP
 * server. Each test calls startAsReturningUser. It hosts the services, initializes WorkManager if
 * needed, stores the returning user, starts the stub server and launches MainActivity, then
 * returns the decor view. The helpers tap shown text, pick dates through DatePickerDialogFragment
 * and find the first shown view of a type. The tests then assert on the visible texts.
 */
package ads

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CalendarView
import androidx.fragment.app.FragmentActivity
import app.ui.binding.DatePickerDateChangeListener
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import java.time.ZoneOffset
import nl.selsaren.pubble.R
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nl.selsaren.pubble.core_ui.error.ErrorView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// The classified-ads tabs from the app's start, for a returning user (onboarding done and consent
// given through the app's own stores).
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
class ClassifiedAdsTest {
    /**
     * These stay null until startAsReturningUser runs, so stop() uses ?. to work even when a test
     * fails before the server starts.
     */
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null
    private var activity: MainActivity? = null

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private fun startAsReturningUser(): View {
        mediaService = AppLauncher.hostServices()
        // WorkManager.initialize throws IllegalStateException when called a second time, so it
        // runs only if no instance exists yet.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        }
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        // The server is started before the activity is built, so the screen's first loads can
        // reach it.
        server = StubServer.start(LocalServerRunner.port())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        return activity!!.window.decorView
    }

    private fun find(view: View, text: String): View? = when {
        // Matches shown TextViews by exact, whole text and returns the first one found
        // depth-first.
        view is android.widget.TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text as a user would: the touch reaches its first clickable container. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text)
        // Climbs to the nearest clickable ancestor; past the decor view the parent is no View, so
        // the as? cast gives null and the !! below fails.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppLauncher.settle(3)
    }

    @Test
    fun obituariesTabListsTheServersObituaries() {
        val screen = startAsReturningUser()
        tap(screen, "Obituaries")
        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.contains("Maria Example"))
    }

    @Test
    fun aKeywordNarrowsTheList() {
        val screen = startAsReturningUser()
        tap(screen, "Obituaries")
        val field = screen.findViewById<TextInputLayout>(R.id.search_input_layout)!!.editText!!
        field.setText("rowing")
        // Sends the keyboard's search action to the field, which is how the keyword search is
        // submitted.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppLauncher.settle(3)

        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.contains("Peter Sample"))
        // The keyword must keep the matching entry and drop both entries that do not match it.
        assertFalse(texts.toString(), texts.contains("Maria Example"))
        assertFalse(texts.toString(), texts.contains("Anne Placeholder"))
    }

    /** Opens the date field's picker, picks the day daysAgo days back and confirms it. */
    private fun pickDate(activity: FragmentActivity, screen: View, fieldId: Int, daysAgo: Int) {
        screen.findViewById<TextInputLayout>(fieldId)!!.editText!!.performClick()
        AppLauncher.settle(2)
        // The picker is shown as a child of the primary navigation fragment; single() fails if
        // none or more than one is open.
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DatePickerDialogFragment>().single()
        // The day is taken in UTC. CalendarView counts months from 0, hence monthValue - 1; for
        // example, a day in March is passed as month 2.
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo.toLong())
        val calendar = dialog.requireDialog().findViewById<CalendarView>(R.id.calendar_view)!!
        // Robolectric's calendar takes no taps: the dialog's own listener gets the picked day.
        DatePickerDateChangeListener(dialog).onSelectedDayChange(calendar, day.year, day.monthValue - 1, day.dayOfMonth)
        dialog.requireDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        AppLauncher.settle(3)
        // Confirming closes the dialog.
        assertTrue(host.childFragmentManager.fragments.none { it is DatePickerDialogFragment })
    }

    /** The shown view of type under view. */
    private fun <T : View> shown(view: View, type: Class<T>): T? = when {
        !view.isShown -> null
        type.isInstance(view) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun pickedDatesAreWrittenIntoTheFromAndTillFields() {
        val screen = startAsReturningUser()
        tap(screen, "Obituaries")
        val from = screen.findViewById<TextInputLayout>(R.id.date_from_input_layout)!!.editText!!
        val till = screen.findViewById<TextInputLayout>(R.id.date_till_input_layout)!!.editText!!
        // The from field must start empty, so the text checked later comes from the pick.
        assertEquals("", from.text.toString())

        pickDate(activity!!, screen, R.id.date_from_input_layout, 5)
        pickDate(activity!!, screen, R.id.date_till_input_layout, 3)

        val fromDay = LocalDate.now(ZoneOffset.UTC).minusDays(5)
        val tillDay = LocalDate.now(ZoneOffset.UTC).minusDays(3)
        // The field's date format is not fixed, so the regex asks for the day as a whole word
        // followed later by the year. For day 5, "15" alone does not match.
        assertTrue(from.text.toString(), from.text.toString().contains(Regex("\\b${fromDay.dayOfMonth}\\b.*${fromDay.year}")))
        assertTrue(till.text.toString(), till.text.toString().contains(Regex("\\b${tillDay.dayOfMonth}\\b.*${tillDay.year}")))

        // Opened again on its date and confirmed without a pick, the field keeps that date.
        val shownFrom = from.text.toString()
        from.performClick()
        AppLauncher.settle(2)
        val host = activity!!.supportFragmentManager.primaryNavigationFragment!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DatePickerDialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        AppLauncher.settle(3)
        assertEquals(shownFrom, from.text.toString())
    }

    @Test
    fun theErrorViewShowsOnlyWhenALoadFailsAndItsButtonRetries() {
        val screen = startAsReturningUser()
        tap(screen, "Obituaries")
        assertTrue(AppLauncher.visibleTexts(screen).contains("Maria Example"))
        assertNull(shown(screen, ErrorView::class.java))

        // The server can't be reached: pulling the list down to refresh fails.
        server!!.stop(0)
        val refresh = shown(screen, SwipeRefreshLayout::class.java)!!
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling onRefresh
        // on it starts a refresh as a pull-down would. The lookup depends on that field name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppLauncher.settle(3)
        // The !! asserts that the failed refresh shows an ErrorView.
        val errorView = shown(screen, ErrorView::class.java)!!
        assertFalse(AppLauncher.visibleTexts(screen).contains("Maria Example"))

        // Reachable again: the error view's button loads the list.
        server = StubServer.start(LocalServerRunner.port())
        errorView.findViewById<View>(R.id.button_1)!!.performClick()
        AppLauncher.settle(3)
        assertTrue(AppLauncher.visibleTexts(screen).contains("Maria Example"))
        // After a successful retry the ErrorView must be gone again.
        assertNull(shown(screen, ErrorView::class.java))
    }

    @Test
    fun aDateRangeNarrowsTheList() {
        val screen = startAsReturningUser()
        val activity = activity!!
        tap(screen, "Obituaries")
        pickDate(activity, screen, R.id.date_from_input_layout, 5)
        // From 5 days back till 3 days back, so only entries within that range should remain.
        pickDate(activity, screen, R.id.date_till_input_layout, 3)

        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.contains("Peter Sample"))
        assertFalse(texts.toString(), texts.contains("Maria Example"))
        assertFalse(texts.toString(), texts.contains("Anne Placeholder"))
    }
}
