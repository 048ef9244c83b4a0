/*
 * Returns the calling thread's ThreadLocalRandom, so each thread uses its own generator.
 */
package security.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : P7.a_2() {

    override fun a(): Random {
        return ThreadLocalRandom.current()
    }
}
