package analytics

import android.content.res.TypedArray

/**
 * Reads a typed array of resource references, such as the onboarding slides, as their ids in
 * the array's order.
 */
object TypedArrayConverter {

    @JvmStatic
    fun toIntegerList(array: TypedArray): List<Int> {
        val ids = List(array.length()) { index -> array.getResourceId(index, 0) }
        array.recycle()
        return ids
    }
}
