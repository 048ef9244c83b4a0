/*
 * Factory contract for eight collaborators: six Callbacks types and two teaser holders, some built
 * from supplied callbacks or mapper and validator functions, and one from a scope and dispatcher.
 */
package concurrency.locks

interface ComponentFactory {

    fun createHandler(onDismiss: Function0<*>): ClickableTeaserHolder

    fun createFlowCollector(selector: Function0<*>): Callbacks.FlowCollector

    fun createCallback(): Callbacks.Callback

    fun createScope(
        scope: Scope, dispatcher: Dispatcher
    ): ImageTeaserHolder

    fun createLockSource(): Callbacks.LockSource

    fun createEventHandler(onResponse: Function0<*>): Callbacks.EventHandler

    fun createMapper(mapper: Function1<*, *>): Callbacks.Mapper

    fun createValidator(validator: Function1<*, *>): Callbacks.Validator
}
