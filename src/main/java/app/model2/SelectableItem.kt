/*
 * An id and name pair that Android can pass through a Parcel; writeToParcel writes id then name,
 * and the parcel constructor must read them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class SelectableItem(
    val id: String,
    val name: String
) : Parcelable {
    /**
     * Reading a null string here throws, since both fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectableItem> {
            override fun createFromParcel(parcel: Parcel): SelectableItem = SelectableItem(parcel)
            override fun newArray(size: Int): Array<SelectableItem?> = arrayOfNulls(size)
        }
    }
}
