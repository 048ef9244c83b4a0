/*
 * Passes each message string to ViewFinder.showMessage, with the bound receiver used as the
 * Fragment; the handler keeps no state of its own.
 */
package app.article.observers

import androidx.fragment.app.Fragment
import app.extensions.ViewFinder
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReaderMessageHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {

    override fun invoke(p1: String) {
        ViewFinder.showMessage(this.receiver as Fragment, p1)
    }


}
