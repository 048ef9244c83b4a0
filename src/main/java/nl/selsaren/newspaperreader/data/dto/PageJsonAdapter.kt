/*
 * Converts Page to and from JSON with required id, page_id, label and images and an optional
 * frames list. When frames is present every value is known, and Page's constructor is called
 * directly. When frames is absent, the adapter instead calls, through reflection, a constructor
 * that takes the five values plus an int mask and a marker, so Page's default for frames applies.
 * That constructor is looked up once and cached in constructorRef.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {
    /**
     * Index 4 is frames; the mask logic below depends on that position.
     */
    private val options = JsonReader.Options.of("id", "page_id", "label", "images", "frames")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val imagesAdapter: JsonAdapter<List<PageImage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PageImage::class.java),
        emptySet(),
        "images"
    )

    private val framesAdapter: JsonAdapter<List<PageFrame>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PageFrame::class.java),
        emptySet(),
        "frames"
    )

    /**
     * Volatile so that a constructor cached by one thread becomes visible to others; two threads
     * that both find it unset only repeat an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Page>? = null

    /**
     * 26 is 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Page")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Page {
        var id: String? = null
        var pageId: String? = null
        var label: String? = null
        var images: List<PageImage>? = null
        var frames: List<PageFrame>? = null
        // Starts with all bits set; by Kotlin's default-arguments convention, a set bit i asks the
        // mask-taking constructor to use parameter i's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    pageId = stringAdapter.fromJson(reader)
                    if (pageId == null) {
                        throw Util.unexpectedNull("pageId", "page_id", reader)
                    }
                }
                2 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                3 -> {
                    images = imagesAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    }
                }
                4 -> {
                    frames = framesAdapter.fromJson(reader)
                    if (frames == null) {
                        throw Util.unexpectedNull("frames", "frames", reader)
                    }
                    // -17 is -1 with bit 4 (value 16) cleared, which marks frames, the fifth
                    // parameter, as supplied; it also serves as the flag that frames was read.
                    mask = -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run in the order id, pageId, label, images, so {"frames":[]} reports id
        // first. Otherwise the else branch passes mask -1 and null frames to the reflective
        // constructor, and its elvis checks fail in that same order.
        if (mask == -17) {
            when {
                id == null -> {
                    throw Util.missingProperty("id", "id", reader)
                }
                pageId == null -> {
                    throw Util.missingProperty("pageId", "page_id", reader)
                }
                label == null -> {
                    throw Util.missingProperty("label", "label", reader)
                }
                else -> {
                    // images is checked last, through let, and the missing-property error is
                    // thrown only when it is still null.
                    images?.let {
                        // The cast of frames holds because mask is -17 only after frames was read
                        // and found non-null.
                        return Page(
                            id = id,
                            pageId = pageId,
                            label = label,
                            images = it,
                            frames = frames as List<PageFrame>
                        )
                    } ?: throw Util.missingProperty("images", "images", reader)
                }
            }
        } else {
            // Frames were not present, so the synthetic default-arguments constructor fills them in
            return (
                constructorRef ?: Page::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
                ).newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    pageId ?: throw Util.missingProperty("pageId", "page_id", reader),
                    label ?: throw Util.missingProperty("label", "label", reader),
                    images ?: throw Util.missingProperty("images", "images", reader),
                    frames,
                    mask,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Page?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("page_id")
        stringAdapter.toJson(writer, value_.pageId)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)

        // frames is always written, even when it holds Page's default, so reading toJson output
        // back takes the direct-constructor path.
        writer.name("frames")
        framesAdapter.toJson(writer, value_.frames)

        writer.endObject()
    }
}
