/*
 * A section name that can travel in a Parcel, either on its own through CREATOR or nested in a
 * Teaser's parcel right after that teaser's presence flag.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class TeaserSection(
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeaserSection> {
            override fun createFromParcel(parcel: Parcel): TeaserSection = TeaserSection(parcel)
            override fun newArray(size: Int): Array<TeaserSection?> = arrayOfNulls(size)
        }
    }
}
