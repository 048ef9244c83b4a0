/*
 * A teaser summary that can be passed through a Parcel, with its optional section nested inside
 * it; the constructor reads the fields in exactly the order writeToParcel writes them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Teaser(
    val id: String,
    val section: TeaserSection?,
    val title: String?,
    val thumbnail: String?,
    val pageNumber: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else TeaserSection.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // An int flag comes before the section, 0 for null and 1 when the section's fields follow,
        // so the reader knows whether to parse a TeaserSection.
        if (section == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            section.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeInt(pageNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Teaser> {
            override fun createFromParcel(parcel: Parcel): Teaser = Teaser(parcel)
            override fun newArray(size: Int): Array<Teaser?> = arrayOfNulls(size)
        }
    }
}
