package app.actions

import h9.f_2

/**
 * O is covariant: a handler yielding a subtype can serve where a supertype is expected.
 */
interface ActionHandler<T, out O> {
    fun handle(command: T): f_2<O>
}
