/*
 * Converts a job-posting advertisement between a JSON object and AdvertisementDto.JobPosting,
 * handing each field to an adapter that the Moshi instance supplies once, at construction.
 * fromJson gathers values into nullable locals in whatever order the keys arrive and builds the
 * result only after the closing brace, so a required field that is absent is reported at that
 * point. toJson always writes all four keys in one fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AdvertisementDto_JobPostingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdvertisementDto.JobPosting>() {
  /**
   * The position of each key here is the index that selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("advertisementId", "customer",
      "schedule", "jobOffer")

  private val advertisementIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "advertisementId")

  private val customerAdapter: JsonAdapter<CustomerDto?> =
      moshi.adapter(CustomerDto::class.java, emptySet(), "customer")

  private val scheduleAdapter: JsonAdapter<ScheduleDto?> =
      moshi.adapter(ScheduleDto::class.java, emptySet(), "schedule")

  private val jobOfferAdapter: JsonAdapter<JobOfferDto> =
      moshi.adapter(JobOfferDto::class.java, emptySet(), "jobOffer")

  /**
   * The capacity of 49 is the exact length of the result: 21 characters of prefix, 27 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AdvertisementDto.JobPosting").append(')')
    }

  override fun fromJson(reader: JsonReader): AdvertisementDto.JobPosting {
    var advertisementId: Int? = null
    var customer: CustomerDto? = null
    var schedule: ScheduleDto? = null
    var jobOffer: JobOfferDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; customer and schedule
      // accept an explicit JSON null, while a null advertisementId or jobOffer throws at once.
      when (reader.selectName(options)) {
        0 -> advertisementId = advertisementIdAdapter.fromJson(reader) ?: throw unexpectedNull("advertisementId", "advertisementId", reader)
        1 -> customer = customerAdapter.fromJson(reader)
        2 -> schedule = scheduleAdapter.fromJson(reader)
        3 -> jobOffer = jobOfferAdapter.fromJson(reader) ?: throw unexpectedNull("jobOffer",
            "jobOffer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only advertisementId and jobOffer are required here; a customer or schedule key that never
    // appeared leaves that field null.
    return AdvertisementDto.JobPosting(
        advertisementId = advertisementId ?: throw missingProperty("advertisementId",
            "advertisementId", reader),
        customer = customer,
        schedule = schedule,
        jobOffer = jobOffer ?: throw missingProperty("jobOffer", "jobOffer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdvertisementDto.JobPosting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advertisementId")
    advertisementIdAdapter.toJson(writer, value_.advertisementId)
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value_.schedule)
    writer.name("jobOffer")
    jobOfferAdapter.toJson(writer, value_.jobOffer)
    writer.endObject()
  }
}
