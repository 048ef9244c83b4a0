/*
 * Named function type taking a P and producing a covariant R.
 */
package concurrency.locks

interface ParamResultAction<P, out R> : (P) -> R
