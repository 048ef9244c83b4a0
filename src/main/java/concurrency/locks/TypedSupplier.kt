/*
 * Named no-argument function type that supplies a value of covariant T.
 */
package concurrency.locks

interface TypedSupplier<out T> : () -> T
