package routing

import api.ArticleFragmentSource

/**
 * The app's article fragments for the e-paper reader.
 */
interface ArticleFragmentProvider : ArticleFragmentSource
