package app.analytics2

/**
 * The date of a downloaded issue, written dd-MM-yyyy.
 */
data class PublicationDate(val date: String)
