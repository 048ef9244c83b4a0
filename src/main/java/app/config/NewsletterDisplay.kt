package app.config

/**
 * How a newsletter describes its schedule to the reader, for example "Every weekday at 07:00".
 */
data class NewsletterDisplay(val display: String)
