package app.actions

import app.config.TopMenuItem

/**
 * The top menu of the news screen: one tab per item, in the order given.
 */
interface MenuActions : ActionHandler<MenuAction, List<TopMenuItem>>
