/*
 * Converts SubscriptionDto to and from JSON. "id" (a Long) and "isActive" (a Boolean) are
 * required, and "name", "startDate" and "endDate" are optional strings. fromJson fills five locals
 * while it walks the object, skips unknown keys and, after endObject, throws if id or isActive was
 * never set. toJson writes all five keys in the options order, so the output order is fixed
 * whatever order the input had.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SubscriptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionDto>() {
    /**
     * The index in each fromJson branch matches the position here: id 0 through isActive 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "startDate", "endDate",
            "isActive")

    /**
     * Reads id as a Long, so values beyond Int range are kept.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    /**
     * One nullable String adapter is shared by name, startDate and endDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    /**
     * isActive has to be a JSON boolean, and a null under "isActive" throws unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): SubscriptionDto {
        var id: Long? = null
        var name: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var isActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null for id fails here. An id that is absent entirely fails later, in the
                // constructor call.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> startDate = nullableStringAdapter.fromJson(reader)
                3 -> endDate = nullableStringAdapter.fromJson(reader)
                4 -> isActive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActive", "isActive",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"isActive":true,"endDate":null} gives id 5, isActive true and null name
        // and dates. Without "isActive" it throws missingProperty.
        return SubscriptionDto(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name,
            startDate = startDate,
            endDate = endDate,
            isActive = isActive ?: throw missingProperty("isActive", "isActive", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the options order, and endDate is written through the nullable adapter
        // even when it is null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(SubscriptionDto)") }
}
