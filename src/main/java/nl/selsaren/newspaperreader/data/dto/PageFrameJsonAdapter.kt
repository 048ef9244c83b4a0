/*
 * Maps a PageFrame JSON object, which uses snake_case keys such as article_id and the short key
 * rel, onto PageFrame and back. fromJson collects thirteen nullable locals in a single pass. It
 * then rejects the object if any of the six required values (article_id, id, type, rel, images,
 * regions) is missing. Otherwise it builds the frame through its constructor and afterwards
 * assigns order, which is not passed to the constructor. Nested images and regions are delegated
 * to list adapters that Moshi builds from the PageFrameImage and PageFrameRegion element adapters.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PageFrameJsonAdapter(moshi: Moshi) : JsonAdapter<PageFrame>() {

    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below depend on this order; inserting a key shifts every later index.
     */
    private val options = JsonReader.Options.of(
        "url", "article_id", "article_image", "article_author",
        "title", "description", "id", "type", "urn", "rel",
        "images", "regions", "order"
    )

    /**
     * The same String type is requested under two declared types: the nullable one accepts JSON
     * null for optional fields, and the other is paired with explicit null checks for required
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "articleId")
    /**
     * Built for the parameterized type List<PageFrameImage>, so each element is read by whatever
     * adapter Moshi resolves for PageFrameImage.
     */
    private val frameImagesAdapter: JsonAdapter<List<PageFrameImage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PageFrameImage::class.java),
        emptySet(),
        "frameImages"
    )
    private val regionsAdapter: JsonAdapter<List<PageFrameRegion>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PageFrameRegion::class.java),
        emptySet(),
        "frameRegions"
    )
    /**
     * javaObjectType asks for the boxed Integer adapter, which can carry a JSON null through as a
     * Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    /**
     * Capacity 31 is 21 + 9 + 1, the exact length of the text that is built.
     */
    override fun toString(): String = StringBuilder(31)
        .append("GeneratedJsonAdapter(")
        .append("PageFrame")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): PageFrame {
        var order: Int? = null
        // Tells an absent order key apart from an explicit null: the parsed value, null included,
        // is copied onto the result only if the key was seen.
        var orderSet = false
        var url: String? = null
        var articleId: String? = null
        var articleImage: String? = null
        var articleAuthor: String? = null
        var title: String? = null
        var description: String? = null
        var id: String? = null
        var type: String? = null
        var urn: String? = null
        var relativePath: String? = null
        var frameImages: List<PageFrameImage>? = null
        var frameRegions: List<PageFrameRegion>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not among the options; its value is skipped whole, along with
            // any nested arrays or objects.
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> {
                    articleId = stringAdapter.fromJson(reader)
                    if (articleId == null) {
                        throw Util.unexpectedNull("articleId", "article_id", reader)
                    }
                }
                2 -> articleImage = nullableStringAdapter.fromJson(reader)
                3 -> articleAuthor = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                8 -> urn = nullableStringAdapter.fromJson(reader)
                9 -> {
                    relativePath = stringAdapter.fromJson(reader)
                    if (relativePath == null) {
                        throw Util.unexpectedNull("relativePath", "rel", reader)
                    }
                }
                10 -> {
                    frameImages = frameImagesAdapter.fromJson(reader)
                    if (frameImages == null) {
                        throw Util.unexpectedNull("frameImages", "images", reader)
                    }
                }
                11 -> {
                    frameRegions = regionsAdapter.fromJson(reader)
                    if (frameRegions == null) {
                        throw Util.unexpectedNull("frameRegions", "regions", reader)
                    }
                }
                // Keys may arrive in any order, and a repeated key overwrites the earlier value;
                // for order the flag stays true once it is set.
                12 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    orderSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: PageFrame

        // Required values are checked in declaration order, so an object that lacks both id and
        // type reports only id.
        when {
            articleId == null -> {
                throw Util.missingProperty("articleId", "article_id", reader)
            }
            id == null -> {
                throw Util.missingProperty("id", "id", reader)
            }
            type == null -> {
                throw Util.missingProperty("type", "type", reader)
            }
            relativePath == null -> {
                throw Util.missingProperty("relativePath", "rel", reader)
            }
            frameImages == null -> {
                throw Util.missingProperty("frameImages", "images", reader)
            }
            frameRegions == null -> {
                throw Util.missingProperty("frameRegions", "regions", reader)
            }
            else -> {
                result = PageFrame(
                    url = url,
                    articleId = articleId,
                    articleImage = articleImage,
                    articleAuthor = articleAuthor,
                    title = title,
                    description = description,
                    id = id,
                    type = type,
                    urn = urn,
                    relativePath = relativePath,
                    images = frameImages,
                    regions = frameRegions
                )
            }
        }
        // Assigned after construction: {"order":3} sets order to 3, {"order":null} sets it to
        // null, and an absent key leaves whatever value PageFrame gives it on creation.
        return result.apply {
            if (orderSet) {
                this.order = order
            }
        }
    }

    /**
     * Writes every key in option order, with order last. Nullable fields are passed to the writer
     * even when null, and whether a name with a null value appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PageFrame?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("article_id")
        stringAdapter.toJson(writer, value_.articleId)

        writer.name("article_image")
        nullableStringAdapter.toJson(writer, value_.articleImage)

        writer.name("article_author")
        nullableStringAdapter.toJson(writer, value_.articleAuthor)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("urn")
        nullableStringAdapter.toJson(writer, value_.urn)

        writer.name("rel")
        stringAdapter.toJson(writer, value_.relativePath)

        writer.name("images")
        frameImagesAdapter.toJson(writer, value_.images)

        writer.name("regions")
        regionsAdapter.toJson(writer, value_.regions)

        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)

        writer.endObject()
    }
}
