package app.compat

import ads2.AdResponse

/**
 * Whether the ad sizes itself in the page (the response's noScaling): its view then takes the
 * slot's full height until the page reports the height it rendered at.
 */
internal val AdResponse.OptOutExt.enabled: Boolean
    get() = noScaling
