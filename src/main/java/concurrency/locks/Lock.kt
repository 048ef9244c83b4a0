/*
 * Minimal lock contract with separate acquire and release calls, nothing more.
 */
package concurrency.locks

interface Lock {

    fun lock()
    fun unlock()
}
