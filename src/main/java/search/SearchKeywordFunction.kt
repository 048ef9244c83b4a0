package search

/**
 * Takes the keyword typed in the search field and starts a search for it.
 */
interface SearchKeywordFunction : (String) -> Unit
