/*
 * Named no-argument function type producing a value of covariant type T.
 */
package concurrency.locks

interface TypedProducer<out T> : () -> T
