/*
 * Returns the reader settings' article count each time it is invoked.
 */
package app.di2

internal class ArticleCountProvider(private val impl: NewspaperReaderImpl) : () -> Any? {
    override fun invoke(): Any? = impl.readerSettings.articleCount()
}
