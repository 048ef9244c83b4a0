/*
 * Describes content to show, either by address with optional HTTP headers or as inline markup with
 * an optional base URL, MIME type, encoding and history URL. Both carry an id and optional
 * dimensions, and copy() is as internal as their constructors.
 */
package resource

/**
 * Resource to display. Either a [Url] or [Html].
 */
sealed interface Resource {

    val id: Int
    val width: Int?
    val height: Int?

    @ConsistentCopyVisibility
    data class Url internal constructor(
        override val id: Int,
        val url: String,
        val additionalHttpHeaders: Map<String, String>? = null,
        override val width: Int? = null,
        override val height: Int? = null,
    ) : Resource

    @ConsistentCopyVisibility
    data class Html internal constructor(
        override val id: Int,
        val data: String,
        val baseUrl: String? = null,
        val mimeType: String? = null,
        val encoding: String? = null,
        val historyUrl: String? = null,
        override val width: Int? = null,
        override val height: Int? = null,
    ) : Resource
}
