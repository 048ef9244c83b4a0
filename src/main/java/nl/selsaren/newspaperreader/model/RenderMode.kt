package nl.selsaren.newspaperreader.model

/**
 * How the e-paper reader shows an issue: as page images (Paper) or as a feed of its articles
 * (Feed). Stored by name.
 */
enum class RenderMode {
    Paper,
    Feed,
}
