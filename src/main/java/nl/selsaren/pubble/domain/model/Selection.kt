package nl.selsaren.pubble.domain.model

import app.config.Selector

/**
 * One row of the selector dialog, whatever it stands for.
 */
typealias Selection = Selector<*>
