package nl.selsaren.newspaperreader.exceptions

/**
 * The files of a downloaded issue are missing or can't be read.
 */
class IssueContentException(message: String) : Exception(message)
