/*
 * Pairs a target position with whether moving to it should animate.
 */
package app.model2

data class PositionTransition(
    val position: Int,
    val shouldAnimate: Boolean,
)
