package app.rendermode

import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.pubble.R

/**
 * The icon a render mode shows with in the picker.
 */
val RenderMode.iconRes: Int
    get() = when (this) {
        RenderMode.Paper -> R.drawable.ic_newspaper
        RenderMode.Feed -> R.drawable.ic_tabbar_menu
    }

/**
 * The name a render mode shows under in the picker.
 */
val RenderMode.titleRes: Int
    get() = when (this) {
        RenderMode.Paper -> R.string.render_mode_paper
        RenderMode.Feed -> R.string.render_mode_feed
    }
