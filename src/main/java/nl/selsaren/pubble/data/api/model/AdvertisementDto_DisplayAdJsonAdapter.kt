/*
 * Reads and writes a display ad's fields with Moshi. fromJson collects the four known names into
 * nullable locals, skips the others, then builds DisplayAd. It fails when advertisementId or
 * htmlContent is null or absent, while customer and schedule may be either. toJson writes all four
 * names in a fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AdvertisementDto_DisplayAdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdvertisementDto.DisplayAd>() {
  /**
   * The indices 0 to 3 in fromJson's when follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("advertisementId", "customer", "schedule", "htmlContent")

  /**
   * Built for the primitive int type; the value waits in a nullable local until the object ends.
   */
  private val advertisementIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "advertisementId")

  private val customerAdapter: JsonAdapter<CustomerDto?> =
      moshi.adapter(CustomerDto::class.java, emptySet(), "customer")

  private val scheduleAdapter: JsonAdapter<ScheduleDto?> =
      moshi.adapter(ScheduleDto::class.java, emptySet(), "schedule")

  private val htmlContentAdapter: JsonAdapter<HtmlContentDto> =
      moshi.adapter(HtmlContentDto::class.java, emptySet(), "htmlContent")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AdvertisementDto.DisplayAd").append(')')
    }

  /**
   * Each local stays null until its name is read, which is how a missing name is spotted at the
   * end.
   */
  override fun fromJson(reader: JsonReader): AdvertisementDto.DisplayAd {
    var advertisementId: Int? = null
    var customer: CustomerDto? = null
    var schedule: ScheduleDto? = null
    var htmlContent: HtmlContentDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id or htmlContent throws unexpectedNull at once; an absent one throws
        // missingProperty after the loop.
        0 -> advertisementId = advertisementIdAdapter.fromJson(reader) ?: throw unexpectedNull("advertisementId", "advertisementId", reader)
        // customer and schedule take null and absence alike.
        1 -> customer = customerAdapter.fromJson(reader)
        2 -> schedule = scheduleAdapter.fromJson(reader)
        3 -> htmlContent = htmlContentAdapter.fromJson(reader) ?: throw unexpectedNull("htmlContent", "htmlContent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names, such as the advertisementType label that AdvertisementDtoJsonAdapter
          // leaves in the object, are skipped with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when both are missing, advertisementId is reported.
    return AdvertisementDto.DisplayAd(
        advertisementId = advertisementId ?: throw missingProperty("advertisementId", "advertisementId", reader),
        customer = customer,
        schedule = schedule,
        htmlContent = htmlContent ?: throw missingProperty("htmlContent", "htmlContent", reader)
    )
  }

  /**
   * Null input throws; nullable values need a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: AdvertisementDto.DisplayAd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names go out in options order; inside the parent's flattened write they follow
    // advertisementType.
    writer.beginObject()
    writer.name("advertisementId")
    advertisementIdAdapter.toJson(writer, value_.advertisementId)
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value_.schedule)
    writer.name("htmlContent")
    htmlContentAdapter.toJson(writer, value_.htmlContent)
    writer.endObject()
  }
}
