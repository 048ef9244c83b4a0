package bootstrap.logic

import app.config.MenuConfigurationDomain
import app.config.MenuDomain
import app.config.MenuItem2
import nl.selsaren.pubble.bootstrap.ui.BootstrapEventType

/**
 * The outcomes of a configuration refresh that the bootstrap screen reacts to, under the names
 * [invoke] posts them by.
 */
object Outcome {
    val Success = BootstrapEventType.CorrectlyRetrievedAppConfiguration
    val Failure = BootstrapEventType.FailureRetrieveAppConfiguration
}

/** The configured menus, under the name the bootstrap refresh reads them by. */
val MenuConfigurationDomain.menuDomains: List<MenuDomain> get() = menus

/** The menu's kind ("bottom", "top", ...), which the configuration calls its name. */
val MenuDomain.type: String get() = name

val MenuDomain.menuItems: List<MenuItem2> get() = items
