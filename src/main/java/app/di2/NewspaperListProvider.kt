/*
 * Returns the reader settings' newspapers list each time it is invoked.
 */
package app.di2

internal class NewspaperListProvider(private val impl: NewspaperReaderImpl) : () -> Any? {
    override fun invoke(): Any? = impl.readerSettings.newspapers()
}
