package media

/**
 * The kinds of media the player plays; the key starts their media ids ("podcast:12").
 */
enum class MediaType(val key: String) {
    Podcast("podcast"),
    VoiceOver("voiceover"),
}
