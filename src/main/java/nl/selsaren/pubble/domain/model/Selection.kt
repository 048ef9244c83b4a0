package nl.selsaren.pubble.domain.model

import app.config.Selector

/**
 * One row of a selector: a region or a publication with its name and whether it is chosen.
 */
typealias Selection = Selector<*>
