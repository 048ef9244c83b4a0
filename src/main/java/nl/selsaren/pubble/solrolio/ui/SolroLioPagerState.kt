/*
 * Pager screen states: each carries the category list and an account-settings flag that defaults
 * to true, while Error also holds the failure cause, which may be null.
 */
package nl.selsaren.pubble.solrolio.ui

import app.config.Category

internal sealed class SolroLioPagerState {
    abstract val showAccountSettings: Boolean
    abstract val categories: List<Category>

    data class Error(
        val throwable: Throwable?,
        override val categories: List<Category> = emptyList(),
        override val showAccountSettings: Boolean = true,
        val showTabs: Boolean = false
    ) : SolroLioPagerState()

    data class Loading(
        override val categories: List<Category> = emptyList(),
        override val showAccountSettings: Boolean = true,
        val showTabs: Boolean = false
    ) : SolroLioPagerState()

    /**
     * Unlike Loading and Error, where tabs default to hidden and categories to empty, Success must
     * be given both categories and showTabs explicitly.
     */
    data class Success(
        override val categories: List<Category>,
        override val showAccountSettings: Boolean = true,
        val showTabs: Boolean
    ) : SolroLioPagerState()
}
