/*
 * Adapts a generic collector by treating each value as an issues result and turning every issue
 * into a newspaper preview marked as downloaded. The result is then forwarded to the wrapped
 * collector. The cast is unchecked against T, so a value of another type fails at emit time. Image
 * width and height are always null.
 */
package usecase

import app.config.Newspaper
import app.config.NewspaperItem
import kotlinx.coroutines.flow.FlowCollector
import reader.data.Download
import androidx.paging.map

class DownloadedIssuesCollector<T>(
    private val collector: FlowCollector<NewspaperApiResult>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as IssuesApiResult).map { issue ->
            with(issue) {
                NewspaperItem.Preview(
                    newspaper = Newspaper(
                        id = id,
                        publicationDate = publicationDate,
                        thumbnailUrl = thumbnailUrl,
                        imageWidth = null,
                        imageHeight = null
                    ),
                    downloadState = Download.Completed(id)
                )
            }
        })
    }
}
