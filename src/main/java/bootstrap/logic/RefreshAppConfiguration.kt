/*
 * Fetches the remote app configuration, refreshes user data on success, and reports success only
 * when a bottom menu domain has items; otherwise it sets an error state and sends a failure event.
 */
package bootstrap.logic

import extensions.exceptionOf
import lambdas.Event
import nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel
import nl.selsaren.pubble.domain.exceptions.NoMenuItemsFoundException
import uistate.LoadState
import app.actions.SourceCommands.SourceCommand

suspend operator fun BootstrapViewModel.invoke() {
	getAppConfiguration(SourceCommand.Remote).onSuccess { config ->
		refreshUserDataIfLoggedIn()
		val bottom = config.menuConfiguration.menuDomains.firstOrNull { it.type.equals("bottom", ignoreCase = true) }

		// A missing bottom domain, a null item list and an empty list all fall to the failure
		// branch.
		if (bottom?.menuItems?.isNotEmpty() == true) {
			resultState.value = LoadState.Success(Unit)

			events.value = Event(Outcome.Success)
		} else {
			resultState.value = exceptionOf(NoMenuItemsFoundException("bottom"))

			events.value = Event(Outcome.Failure)
		}
	}.onFailure { e ->
		resultState.value = exceptionOf(e)

		events.value = Event(Outcome.Failure)
	}
}
