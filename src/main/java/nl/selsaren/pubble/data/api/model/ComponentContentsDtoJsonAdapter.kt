/*
 * Converts between a JSON object and ComponentContentsDto, which holds three lists: articles, ads
 * and dossiers. Each list type is built with Types.newParameterizedType, so Moshi resolves the
 * element adapter for ArticleDto, AdvertisementDto or DossierDto. All three keys are required and
 * must not be null, but an empty array is accepted. fromJson fills holders and checks them after
 * endObject; toJson writes the lists in the same order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ComponentContentsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComponentContentsDto>() {
    /**
     * Positions 0, 1 and 2 match the when branches for articles, ads and dossiers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articles", "ads", "dossiers")

    /**
     * The parameterized List type is needed because a plain List class would not tell Moshi the
     * element type to decode.
     */
    private val listArticleDtoAdapter: JsonAdapter<List<ArticleDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleDto::class.java), emptySet(), "articles")
    private val listAdvertisementDtoAdapter: JsonAdapter<List<AdvertisementDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdvertisementDto::class.java), emptySet(), "ads")
    private val listDossierDtoAdapter: JsonAdapter<List<DossierDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, DossierDto::class.java), emptySet(), "dossiers")

    override fun fromJson(reader: JsonReader): ComponentContentsDto {
        var articles_: List<ArticleDto>? = null
        var ads_: List<AdvertisementDto>? = null
        var dossiers_: List<DossierDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three lists throws here; only an actual array,
                // possibly empty, is stored.
                0 -> articles_ = listArticleDtoAdapter.fromJson(reader) ?: throw unexpectedNull("articles", "articles", reader)
                1 -> ads_ = listAdvertisementDtoAdapter.fromJson(reader) ?: throw unexpectedNull("ads", "ads", reader)
                2 -> dossiers_ = listDossierDtoAdapter.fromJson(reader) ?: throw unexpectedNull("dossiers", "dossiers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"articles":[],"ads":[]} throws missingProperty for dossiers. Two empty
        // lists on their own are valid.
        return ComponentContentsDto(
            articles = articles_ ?: throw missingProperty("articles", "articles", reader),
            ads = ads_ ?: throw missingProperty("ads", "ads", reader),
            dossiers = dossiers_ ?: throw missingProperty("dossiers", "dossiers", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComponentContentsDto?) {
        if (value_ == null) {
            // A null DTO is rejected; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        listArticleDtoAdapter.toJson(writer, value_.articles)
        writer.name("ads")
        listAdvertisementDtoAdapter.toJson(writer, value_.ads)
        writer.name("dossiers")
        listDossierDtoAdapter.toJson(writer, value_.dossiers)
        writer.endObject()
    }

    /**
     * Returns a fixed label whose 42 characters match the builder capacity.
     */
    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ComponentContentsDto)") }
}
