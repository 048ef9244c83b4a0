package decoration

/** The list spacing under the name the episode screen imports. */
typealias SpacingItemDecoration = app.decoration.SpacingItemDecoration
