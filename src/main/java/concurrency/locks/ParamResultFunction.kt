/*
 * Named function type from P to R, invariant in both parameters.
 */
package concurrency.locks

interface ParamResultFunction<P, R> : (P) -> R
