package uimodel

/**
 * The view state of the podcasts overview screen; the screen starts and stays in this state.
 * [value]: whether the toolbar's search item shows; the overview has no search of its own, so it
 * stays hidden.
 */
class OverviewState(val value: Boolean = false)
