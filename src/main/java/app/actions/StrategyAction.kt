/*
 * Sealed action type with an object requesting the strategy.
 */
package app.actions

sealed class StrategyAction {
    data object GetStrategy : StrategyAction()
}
