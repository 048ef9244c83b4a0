package app.navigation.viewmodel

import app.actions.ViewCommands
import app.config.ArticleData
import usecase.EventProcessorUseCase
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel

/**
 * Coroutine launched by NavigationViewModel.navigate() for an ArticleData request.
 * Passes the request's image data to the teaser use case as a single image gallery dialog.
 */
internal class NavigateRequest(
    private val viewModel: NavigationViewModel,
    private val request: ArticleData
) {
    /**
     * No route is posted here. Only the image URL and caption are passed on, as a
     * SingleImageGalleryDialog command.
     */
    suspend fun run() {
        (viewModel.teaserUseCase as EventProcessorUseCase)
            .process(ViewCommands.ViewCommand.SingleImageGalleryDialog(request.imageUrl, request.title))
    }
}
