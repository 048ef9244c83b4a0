/*
 * Holds one region of a page frame as a raw contour string plus a type, and turns the contour into
 * coordinate pairs on demand; equality and hashing compare both properties.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageFrameRegion(
    @Json(name = "Contour") val contour: String,
    @Json(name = "type") val type: String
) {
    // The contour is a comma-separated list of alternating x and y values
    fun parseContour(normalize: Boolean): ArrayList<Pair<Float, Float>> {
        // Any piece that is not a number throws NumberFormatException, and an empty contour splits
        // into a single empty piece, which throws as well.
        val result = contour.split(",").map { it.toFloat() }
        var points = ArrayList<Pair<Float, Float>>()
        // An odd count leaves an x value without a partner, so the whole contour yields an empty
        // list: "1,2,3" returns [].
        if ((result.size % 2) != 0) {
            return points
        }
        // "10,20,30,40" gives (10,20) and (30,40), or (5,20) and (15,40) when normalize is set.
        for (i in 0..result.size - 1 step 2) {
            points.add(Pair(result[i], result[i + 1]))
        }
        if (normalize) {
            // Halve the x coordinate of every point
            points = ArrayList(
                points.map { pair ->
                    Pair(
                        pair.first / 2,
                        pair.second
                    )
                }
            )
        }
        return points
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageFrameRegion

        if (!contour.contentEquals(other.contour)) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contour.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
