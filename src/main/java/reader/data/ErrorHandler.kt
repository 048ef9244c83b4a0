package reader.data

/**
 * Where the e-paper reader reports its errors: priority is an android.util.Log level.
 */
interface ErrorHandler {
    fun onError(priority: Int, message: String, throwable: Throwable?)
}
