package reader

import nl.selsaren.newspaperreader.model.RenderMode

/**
 * The render mode to show, from the pair (pages rendered, chosen mode); until a mode is known the
 * pages are shown.
 */
object RenderStateTransform : (Pair<Boolean?, RenderMode?>) -> RenderMode {
    override fun invoke(state: Pair<Boolean?, RenderMode?>): RenderMode = state.second ?: RenderMode.Paper
}
