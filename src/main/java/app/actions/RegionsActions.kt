/*
 * Lists regions, with the handler typed on the GetRegions case itself rather than on the sealed
 * parent.
 */
package app.actions

import app.config.Region

interface RegionsActions : ActionHandler<RegionsActions.RegionsAction.GetRegions, List<Region>> {
    sealed class RegionsAction {
        data object GetRegions: RegionsAction()
    }
}
