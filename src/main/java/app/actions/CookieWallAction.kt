/*
 * Declares a handler typed to answer a cookie-wall request with its configuration domain object.
 */
package app.actions

import app.config.CookieWallConfigurationDomain

interface CookieWallAction: ActionHandler<CookieWallAction.CookieWallRequest, CookieWallConfigurationDomain> {
    sealed class CookieWallRequest {
        data object GetCookieWall : CookieWallRequest()
    }
}
