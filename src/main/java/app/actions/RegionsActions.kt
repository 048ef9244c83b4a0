package app.actions

import app.config.Region

/**
 * Typed over the Regions object itself, not the sealed RegionsAction parent.
 */
interface RegionsActions : ActionHandler<RegionsActions.RegionsAction.Regions, List<Region>> {
    sealed class RegionsAction {
        data object Regions: RegionsAction()
    }
}
