/*
 * Opens HTTP connections with fixed timeouts and reads a whole response body as text; get chains
 * the two for a GET, while callers needing a POST use openConnection and readBody directly.
 */
package ads2

import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL

object AdHttpClient {
	fun openConnection(url: URL) =
			(url.openConnection() as HttpURLConnection).also {
				// Both values are milliseconds: 30 seconds to read, 60 to connect.
				it.readTimeout = 30000
				it.connectTimeout = 60000
			}

	fun readBody(connection: HttpURLConnection) =
			connection.getInputStream().bufferedReader().use(BufferedReader::readText)

	fun get(url: URL): String {
		val connection = openConnection(url)
		connection.requestMethod = "GET"
		return readBody(connection)
	}

	/** This client, as the SDK's holders keep it. */
	val instance: AdHttpClient
		get() = this
}
