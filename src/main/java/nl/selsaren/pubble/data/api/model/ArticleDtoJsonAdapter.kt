/*
 * Converts ArticleDto to and from JSON with Moshi. fromJson reads the twelve known names in any
 * order into nullable locals and skips unknown ones. It builds the DTO only after the object ends,
 * so required fields are checked once every name has been seen. Required fields fail on a JSON
 * null as soon as it is read, and on absence at construction. intro, body, media, customProperties
 * and classificationArticleType take either as null.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ArticleDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleDto>() {
    /**
     * A name's position here is its case number in fromJson's when; e.g. headline is 4 and
     * isPodcast 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "articleType", "classification", "displayDate", "headline", "intro", "body", "media", "metadata", "customProperties", "isPodcast", "classificationArticleType")

    /**
     * The id's adapter result is checked for null where it is called.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "articleId")
    /**
     * One String adapter serves articleType, displayDate and headline; non-null is enforced by the
     * ?: throw checks, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "articleType")
    private val classificationDtoAdapter: JsonAdapter<ClassificationDto> = moshi.adapter(ClassificationDto::class.java, emptySet(), "classification")
    /**
     * Same String type as stringAdapter, typed nullable for intro, body and
     * classificationArticleType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "intro")
    /**
     * List<MediaDto> needs a parameterized type, since List::class.java alone carries no element
     * type.
     */
    private val nullableListMediaDtoAdapter: JsonAdapter<List<MediaDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaDto::class.java), emptySet(), "media")
    private val articleMetadataDtoAdapter: JsonAdapter<ArticleMetadataDto> = moshi.adapter(ArticleMetadataDto::class.java, emptySet(), "metadata")
    private val nullableListCustomPropertyDtoAdapter: JsonAdapter<List<CustomPropertyDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomPropertyDto::class.java), emptySet(), "customProperties")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPodcast")

    override fun fromJson(reader: JsonReader): ArticleDto {
        // The trailing underscores keep these locals apart from ArticleDto's constructor parameter
        // names.
        var articleId_: Int? = null
        var articleType_: String? = null
        var classification_: ClassificationDto? = null
        var displayDate_: String? = null
        var headline_: String? = null
        var intro_: String? = null
        var body_: String? = null
        var media_: List<MediaDto>? = null
        var metadata_: ArticleMetadataDto? = null
        var customProperties_: List<CustomPropertyDto>? = null
        var isPodcast_: Boolean? = null
        var classificationArticleType_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull with the field path, before the rest of
                // the object is read.
                0 -> articleId_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("articleId", "articleId", reader)
                1 -> articleType_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("articleType", "articleType", reader)
                2 -> classification_ = classificationDtoAdapter.fromJson(reader) ?: throw unexpectedNull("classification", "classification", reader)
                3 -> displayDate_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayDate", "displayDate", reader)
                4 -> headline_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("headline", "headline", reader)
                // A null or absent intro both leave it null.
                5 -> intro_ = nullableStringAdapter.fromJson(reader)
                6 -> body_ = nullableStringAdapter.fromJson(reader)
                // A JSON null and an absent media both give null; an empty array gives an empty
                // list.
                7 -> media_ = nullableListMediaDtoAdapter.fromJson(reader)
                8 -> metadata_ = articleMetadataDtoAdapter.fromJson(reader) ?: throw unexpectedNull("metadata", "metadata", reader)
                9 -> customProperties_ = nullableListCustomPropertyDtoAdapter.fromJson(reader)
                10 -> isPodcast_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPodcast", "isPodcast", reader)
                11 -> classificationArticleType_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown name and its whole value, nested arrays and objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in parameter order; with headline and metadata both missing,
        // headline is reported.
        return ArticleDto(
            articleId = articleId_ ?: throw missingProperty("articleId", "articleId", reader),
            articleType = articleType_ ?: throw missingProperty("articleType", "articleType", reader),
            classification = classification_ ?: throw missingProperty("classification", "classification", reader),
            displayDate = displayDate_ ?: throw missingProperty("displayDate", "displayDate", reader),
            headline = headline_ ?: throw missingProperty("headline", "headline", reader),
            intro = intro_,
            body = body_,
            media = media_,
            metadata = metadata_ ?: throw missingProperty("metadata", "metadata", reader),
            customProperties = customProperties_,
            isPodcast = isPodcast_ ?: throw missingProperty("isPodcast", "isPodcast", reader),
            classificationArticleType = classificationArticleType_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDto?) {
        if (value_ == null) {
            // Rejects a null article; callers that want null output wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, nullable fields through the nullable
        // adapters.
        writer.beginObject()
        writer.name("articleId")
        intAdapter.toJson(writer, value_.articleId)
        writer.name("articleType")
        stringAdapter.toJson(writer, value_.articleType)
        writer.name("classification")
        classificationDtoAdapter.toJson(writer, value_.classification)
        writer.name("displayDate")
        stringAdapter.toJson(writer, value_.displayDate)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("intro")
        nullableStringAdapter.toJson(writer, value_.intro)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("media")
        nullableListMediaDtoAdapter.toJson(writer, value_.media)
        writer.name("metadata")
        articleMetadataDtoAdapter.toJson(writer, value_.metadata)
        writer.name("customProperties")
        nullableListCustomPropertyDtoAdapter.toJson(writer, value_.customProperties)
        writer.name("isPodcast")
        booleanAdapter.toJson(writer, value_.isPodcast)
        writer.name("classificationArticleType")
        nullableStringAdapter.toJson(writer, value_.classificationArticleType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(ArticleDto)") }
}
