package app.navigation.viewmodel

import app.config.MessageTarget
import app.config.NavigationDestination
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import uistate.PageByPathParams

/**
 * A deep link to a page path opens what the server's PageByPath names for it (a podcast channel or
 * episode, a news tab or channel) over the first screen; other targets that open no screen of their
 * own give no destination.
 */
internal fun NavigationViewModel.openDeepLinkPath(target: MessageTarget.None): NavigationDestination? {
    if (target is MessageTarget.PathTarget) navigate(PageByPathParams(target.path, null))
    return null
}
