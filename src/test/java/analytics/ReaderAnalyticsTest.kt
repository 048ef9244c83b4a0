package analytics

import launch.LocalServerRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import reader.OpenedReader

// The e-paper's usage reports: downloading today's edition from the stand and reading it in the reader,
// as the reader tests do, with what reaches Firebase Analytics read from RecordedAnalytics.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class ReaderAnalyticsTest : OpenedReader() {
    private fun events(name: String) = synchronized(RecordedAnalytics.events) { RecordedAnalytics.events.filter { it.first == name }.map { it.second } }

    @Test
    fun aDownloadAndTheReadersPagesLogTheirEvents() {
        RecordedAnalytics.reset()
        openReader()
        val date = java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        assertEquals(listOf(date), events("reader_download").map { it.getString("publication_date") })
        assertTrue(RecordedAnalytics.screenViews().toString(), RecordedAnalytics.screenViews().contains("solrolio"))
        val pages = events("reader_page_view")
        assertEquals(listOf(1), pages.map { it.getInt("page_number") })
        assertEquals(date, pages.first().getString("publication_date"))
    }
}
