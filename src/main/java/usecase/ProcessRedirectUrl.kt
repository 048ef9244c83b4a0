package usecase

import app.actions.RedirectCommands
import app.config.NavigationTarget
import nl.selsaren.pubble.domain.exceptions.PagePathException
import app.repository2.PagePathResolver

class ProcessRedirectUrl(
    private val pageRepository: PagePathResolver,
) : RedirectCommands {

    override suspend fun resolveRedirect(
        command: RedirectCommands.RedirectCommand.ProcessRedirectUrl
    ): Result<NavigationTarget> {
        val redirectUrl = command.redirectUrl
        return when {
            redirectUrl.startsWith("https://") || redirectUrl.startsWith("http://") ->
                Result.success(NavigationTarget.RedirectUrlInfo(redirectUrl))

            redirectUrl.isBlank() ->
                Result.failure(PagePathException.Empty)

            else -> try {
                Result.success(pageRepository.resolve(redirectUrl))
            } catch (e: PagePathException) {
                Result.failure(e)
            }
        }
    }
}
