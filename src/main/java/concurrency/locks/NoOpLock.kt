package concurrency.locks

/**
 * Both calls return immediately, so nothing is ever mutually excluded.
 */
object NoOpLock : Lock {

    override fun lock() {
        //do nothing
    }

    override fun unlock() {
        //do nothing
    }
}
