package app.newsletter

/**
 * What the user tried to do with a newsletter, so that a failure dialog can name it.
 */
enum class NewsletterAction {
    Subscribe,
    Unsubscribe,
}
