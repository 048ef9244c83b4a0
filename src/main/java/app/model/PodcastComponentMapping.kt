package app.model

import android.graphics.Color
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.config.CellType
import app.config.Component
import app.config.Dossier
import app.extensions.toPodcastEpisode

/**
 * The rows of a podcast page: each podcast component of the page becomes one row; components of
 * other kinds have no podcast row and are left out.
 */
fun PagingData<Component>.toPodcastComponents(): PagingData<PodcastComponent> =
    filter { it.toPodcastComponent() != null }.map { checkNotNull(it.toPodcastComponent()) }

/**
 * A podcast series is a dossier of the page; its episodes are the component's articles.
 */
fun Component.toPodcastComponent(): PodcastComponent? {
    val articles = contents.articles.orEmpty()
    val dossiers = contents.dossiers.orEmpty()
    return when (componentSettings.cellType) {
        CellType.PodcastDetails -> PodcastComponent.Details(dossiers.firstOrNull()?.toPodcast(this))
        CellType.PodcastEpisodeDetails -> PodcastComponent.Details(articles.firstOrNull()?.toPodcastEpisode())
        CellType.PodcastChannelTypeA -> PodcastComponent.Podcasts(dossiers.map { it.toPodcast(this) })
        CellType.PodcastEpisodes,
        CellType.PodcastEpisodeTypeA,
        CellType.PodcastTeaserSliderA -> PodcastComponent.PodcastEpisodes(articles.map { it.toPodcastEpisode() })
        else -> null
    }
}

private fun Dossier.toPodcast(component: Component): Podcast =
    Podcast(
        id = id,
        imageUrl = null,
        name = name,
        description = component.componentSettings.sectionTitle,
        baseColor = component.componentSettings.backgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() },
    )
