/*
 * Wraps an input stream as a FilterInputStream and records a limit.
 */
package app.util2

import java.io.FilterInputStream
import java.io.InputStream

class LimitedInputStream(inputStream: InputStream, val limit: Long) : FilterInputStream(inputStream)
