/*
 * One shared pool of four threads runs background work, such as opt-out requests.
 */
package app.optout

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {

    val executor: ExecutorService = Executors.newFixedThreadPool(4)
}
