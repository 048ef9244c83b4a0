/*
 * Models the kinds of page the reader moves through: section, single and spread pages,
 * interstitial web content, and one filler placeholder. Every kind exposes the same page, file,
 * number, size, section and spread values, so callers can treat them alike. describe builds a
 * readable label for any of them from string resources.
 */
package app.model2

import android.content.Context
import android.util.Size
import nl.selsaren.newspaperreader.data.dto.Page
import nl.selsaren.newspaperreader.data.dto.Section
import resource.Resource
import java.io.File

// A page as shown in the reader, with its file, number and size
sealed class ReaderPage {
    abstract val file: File?
    abstract val page: Page
    abstract val pageNumber: Int
    abstract val size: Size
    abstract val section: Section?
    abstract val isSpread: Boolean

    /**
     * Whether this is a spread is passed in, unlike the single and spread kinds below, which fix
     * it.
     */
    data class ReaderSectionPage(
        override val section: Section?,
        override val page: Page,
        override val file: File?,
        override val pageNumber: Int,
        override val isSpread: Boolean,
        override val size: Size
    ) : ReaderPage()

    data class ReaderSinglePage(
        override val section: Section?,
        override val page: Page,
        override val file: File?,
        override val pageNumber: Int,
        override val size: Size
    ) : ReaderPage() {
        override val isSpread: Boolean
            get() = false
    }

    data class ReaderSpreadPage(
        override val section: Section?,
        override val page: Page,
        override val file: File?,
        override val pageNumber: Int,
        override val size: Size
    ) : ReaderPage() {
        override val isSpread: Boolean = true
    }

    /**
     * Reuses the filler's dummy page with an empty label, so its page id equals the filler's and a
     * lookup by page id cannot tell the two apart.
     */
    data class InterstitialPage(val webData: Resource.Url) : ReaderPage() {
        override val page: Page = FillerPage.dummyPage.copy(label = "")
        override val file: File? = null
        override val pageNumber: Int = 0
        override val section: Section? = null
        override val isSpread: Boolean = false
        override val size: Size = FillerPage.dummySize
    }

    /**
     * One shared placeholder with a zero size and a dummy page and section.
     */
    data object FillerPage : ReaderPage() {
        val dummySection = Section("dummy_section_id", "dummy_section_name", emptyList())
        val dummyPage = Page("dummy_id", "dummy_page_id", "dummy_label", emptyList(), emptyList())
        val dummySize = Size(0, 0)

        override val page: Page
            get() = dummyPage
        override val file: File? = null
        override val pageNumber: Int = 0
        override val section: Section = dummySection
        override val isSpread: Boolean = false

        override val size: Size
            get() = dummySize
    }

    fun describe(context: Context): String {
        // Only section pages contribute a section name, and a missing section gives an empty
        // string. Every other kind leaves the result starting with a space.
        val sectionName = if (this is ReaderSectionPage) section?.name.orEmpty() else ""
        val pageDescription = when {
            // A spread covers two pages ending at its own number, so pageNumber 5 is described as
            // 4 and 5.
            isSpread -> context.getString(
                R.string.spread_format, pageNumber - 1, pageNumber
            )
            // Interstitials always reach this branch, because their isSpread is false.
            this is InterstitialPage -> context.getString(
                R.string.cover_format
            )
            else -> context.getString(R.string.page_format, pageNumber)
        }

        return "$sectionName $pageDescription"
    }
}
