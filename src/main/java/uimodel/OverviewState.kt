package uimodel

/**
 * The view state of the podcasts overview screen; the screen starts and stays in this state.
 */
class OverviewState
