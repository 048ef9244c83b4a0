package app.reader

import android.content.Context
import org.koin.core.module.Module
import definitions.DefinitionLambdas
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

/**
 * kind 0 expects a ReaderFragment receiver and a title provider. Any other kind casts p1 to
 * a Koin Module. A wrong type throws ClassCastException.
 */
class ReaderBinder(val kind: Int, val receiver: Any) : (Any) -> Unit {
    override fun invoke(p1: Any) { when(kind) {
        0 -> with(receiver as ReaderFragment) {
            with(binding) {
                val titleProvider = p1 as () -> CharSequence
                val title = titleProvider()
                toolbarTitle.text = title
            }
        }
        else -> with(p1 as Module) {
            // The definition captures this binder as its receiver.
            val definition = DefinitionLambdas(1, this@ReaderBinder)
            single<Context>(definition = definition)
        }
    }}
}
