/*
 * Dispatches AdvertisementDto JSON on its advertisementType label. Reading scans a peeked copy of
 * the object for the label and maps it to one of three subtype adapters. That adapter then reads
 * the real object from its start. Writing opens one object, writes the label, then flattens the
 * subtype adapter's object into it so all fields sit side by side.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads the "advertisementType" label first and hands the whole object to the adapter of that
 * kind; writes the label, then the kind's own fields.
 */
public class AdvertisementDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdvertisementDto>() {
  private val labelOptions: JsonReader.Options = JsonReader.Options.of("advertisementType")

  /**
   * This order fixes the indices 0, 1 and 2 that fromJson's when maps to adapters; reordering
   * changes which class a label builds.
   */
  private val subtypeOptions: JsonReader.Options = JsonReader.Options.of("JobPosting", "Obituary",
      "DisplayAd")

  private val jobPostingAdapter: JsonAdapter<AdvertisementDto.JobPosting> =
      moshi.adapter(AdvertisementDto.JobPosting::class.java)

  private val obituaryAdapter: JsonAdapter<AdvertisementDto.Obituary> =
      moshi.adapter(AdvertisementDto.Obituary::class.java)

  private val displayAdAdapter: JsonAdapter<AdvertisementDto.DisplayAd> =
      moshi.adapter(AdvertisementDto.DisplayAd::class.java)

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AdvertisementDto").append(')')
    }

  override fun fromJson(reader: JsonReader): AdvertisementDto {
    // peekJson reads ahead without consuming, so reader is still at the object's start afterwards.
    val subtype = reader.peekJson().use { peeked ->
      peeked.beginObject()
      var index = -1
      // Stops as soon as the label is found; later names are not looked at.
      while (index == -1 && peeked.hasNext()) {
        // Names before the label are skipped: with advertisementId 7 ahead of advertisementType
        // Obituary, the id is skipped, then selectString gives 1 and obituaryAdapter is used.
        if (peeked.selectName(labelOptions) == -1) {
          peeked.skipName()
          peeked.skipValue()
          continue
        }
        index = peeked.selectString(subtypeOptions)
        if (index == -1) {
          // An unknown label stops reading here; nextString puts the value found into the message.
          throw JsonDataException("Expected one of [JobPosting, Obituary, DisplayAd] for key 'advertisementType' but found '${peeked.nextString()}'")
        }
      }
      if (index == -1) {
        // Reached only when the object has no advertisementType name at all.
        throw JsonDataException("Missing label for advertisementType")
      }
      index
    }
    val adapter: JsonAdapter<out AdvertisementDto> = when (subtype) {
      0 -> jobPostingAdapter
      1 -> obituaryAdapter
      else -> displayAdAdapter
    }
    // The subtype adapter reads the whole object, label included; the DisplayAd adapter, for one,
    // skips the label as an unknown name.
    return adapter.fromJson(reader) ?: throw JsonDataException("Unexpected null at ${reader.path}")
  }

  override fun toJson(writer: JsonWriter, value_: AdvertisementDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advertisementType")
    // Flattening drops the subtype adapter's own beginObject and endObject, so its fields join
    // this object after the label.
    val flattenToken = writer.beginFlatten()
    when (value_) {
      is AdvertisementDto.JobPosting -> {
        writer.value("JobPosting")
        jobPostingAdapter.toJson(writer, value_)
      }
      is AdvertisementDto.Obituary -> {
        writer.value("Obituary")
        obituaryAdapter.toJson(writer, value_)
      }
      is AdvertisementDto.DisplayAd -> {
        writer.value("DisplayAd")
        displayAdAdapter.toJson(writer, value_)
      }
    }
    writer.endFlatten(flattenToken)
    writer.endObject()
  }
}
