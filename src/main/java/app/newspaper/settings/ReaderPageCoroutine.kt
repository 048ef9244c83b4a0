package app.newspaper.settings

import app.model2.PageSizes
import app.model2.ReaderPage
import app.model2.ReaderPage.ReaderSectionPage
import app.model2.ReaderPage.ReaderSinglePage
import app.model2.ReaderPage.ReaderSpreadPage
import app.livedata.merge.ImageFileFinder
import app.livedata.merge.ImageSizeReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.selsaren.newspaperreader.data.dto.ContentMetaData
import java.io.File

/**
 * Bouwt de lijst van [ReaderPage]'s uit de metadata van een pakket.
 *
 * - Beeldbestanden (png en webp) worden gezocht in de map [path].
 * - Per pagina wordt de sectie bepaald via het eerste paginaframe; zonder frame valt de pagina
 *   onder de advertentiesectie.
 * - De eerste pagina van een sectie uit de unieke secties (zonder advertentiesectie) wordt een sectiepagina.
 * - Een afbeelding die breder is dan hoog geeft een brede pagina die twee paginanummers telt.
 * - De frame-index loopt door over alle pagina's.
 */
internal suspend fun readerPages(path: String, contentMetaData: ContentMetaData): List<ReaderPage> {
    val extensions = setOf("png", "webp")
    val directory = File(path)
    val files = withContext(Dispatchers.IO) { ImageFileFinder(path = directory, filter = { file: File -> file.extension in extensions }) }

    val definitions = contentMetaData.sections
    // When a frame id appears in more than one section, the section listed last wins.
    val frameIdToSection = definitions.flatMap { definition -> definition.frames.map { frameId -> frameId to definition } }.toMap()
    val adSection = definitions.firstOrNull { definition -> definition.name == "Advertentie" }

    // Unieke secties (op basis van [Section.a]), zonder de advertentiesectie.
    val editionsInSideBar = definitions
        .distinctBy { definition -> definition.id.substringBefore("+") }
        .filterNot { definition -> definition == adSection }
        .toMutableSet()

    val fileByName = files.associateBy { file -> file.name }
    var pageNumber = 0
    val readerPages = contentMetaData.pages.map { page ->
        val file = page.images.firstOrNull()?.let { image -> File(directory, image.rel).takeIf { it.exists() } }
            ?: fileByName[page.pageId]
        val section = page.frames.firstOrNull().let { pageFrame ->
            if (pageFrame == null) adSection else frameIdToSection[pageFrame.id] ?: frameIdToSection[pageFrame.articleId]
        }
        // remove() returns true only once per section, so only its first page becomes a section
        // page. The ad section and dropped duplicate keys are never in the set.
        val isSection = section?.let { editionsInSideBar.remove(it) } ?: false
        val pageSize = file?.let {
            withContext(Dispatchers.IO) {
                ImageSizeReader(image = it)
            }
        }
        // With no file or no size, the page counts as narrow and gets the default size.
        val isWide = pageSize != null && pageSize.width > pageSize.height
        // Een brede pagina telt voor twee paginanummers.
        pageNumber += if (isWide) 2 else 1
        // Example: single, wide, single gives counts 1, 3, 4.
        val count = pageNumber

        // isSection is checked first, so a wide opening page becomes a section page while still
        // counting two.
        val readerPage = when {
            // Eerste pagina van een sectie.
            isSection -> ReaderSectionPage(
                section = section,
                page = page,
                file = file,
                pageNumber = count,
                isSpread = isWide,
                size = pageSize ?: PageSizes.pageSize
            )

            // Brede pagina (breder dan hoog).
            isWide -> ReaderSpreadPage(
                section = section,
                page = page,
                file = file,
                pageNumber = count,
                size = pageSize ?: PageSizes.pageSizeCopy
            )

            else -> ReaderSinglePage(
                section = section,
                page = page,
                file = file,
                pageNumber = count,
                size = pageSize ?: PageSizes.pageSize
            )
        }
        readerPage
    }
    // Runs after all pages are built, in page order. Pages with 2 and 3 frames get 0–1 and 2–4.
    // This overwrites m in place.
    var frame = 0
    readerPages.forEach { pageItem ->
        pageItem.page.frames.forEach { frameItem ->
            frameItem.order = frame++
        }
    }
    return readerPages
}
