package model

import nl.selsaren.pubble.dialogs.model.JsBridgeImageNode

/**
 * A gallery image as a card shows it.
 */
typealias CardImage = JsBridgeImageNode
