package app.actions

import kotlinx.coroutines.flow.Flow

/**
 * O is covariant: a handler yielding a subtype can serve where a supertype is expected.
 */
interface ActionHandler<T, out O> {
    fun handle(command: T): Flow<O> = invoke(command)

    /** The same request in call form; an implementation overrides one of the two. */
    operator fun invoke(command: T): Flow<O> = handle(command)

    fun execute(command: T): Flow<O> = invoke(command)
}
