package app.provider

import android.net.Uri
import app.model2.PageSequence
import app.model2.Teaser
import app.model2.TeaserSection
import java.io.File

/**
 * The package's teasers: one per article frame of each page, in the section that lists the frame
 * in the package index, with the frame's image from the unpacked package.
 */
class PackageTeaserProviderImpl : PackageTeaserProvider {
    override suspend fun getTeasers(issueId: String, pageSequence: PageSequence): List<Teaser> {
        val sections = pageSequence.pages.mapNotNull { it.section }.distinctBy { it.id }
        return pageSequence.pages.flatMap { page ->
            val packageDirectory = page.file?.parentFile
            page.page.frames.sortedBy { it.order }.map { frame ->
                Teaser(
                    id = frame.id,
                    section = sections.firstOrNull { frame.id in it.frames }?.name?.let(::TeaserSection),
                    title = frame.title,
                    thumbnail = frame.articleImage?.let { image ->
                        packageDirectory?.let { File(it, image) }?.takeIf { it.isFile }?.let { Uri.fromFile(it).toString() } ?: image
                    },
                    pageNumber = page.pageNumber,
                )
            }
        }.distinctBy { it.id }
    }
}
