/*
 * Holds one article image path and its optional caption path, and parcels them as two strings in a
 * fixed order that is nested inside ArticleTarget's parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class ArticleTargetImage(
    val imageRelativePath: String,
    val captionRelativePath: String?
) : Parcelable {

    /**
     * Reads back in the order writeToParcel writes. The image path is required, so a null there
     * fails the !!, while a null caption stays null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageRelativePath)
        writeString(captionRelativePath)
        Unit
    }

    class ArticleTargetImageCreator : Parcelable.Creator<ArticleTargetImage> {
        override fun createFromParcel(source: Parcel): ArticleTargetImage = ArticleTargetImage(source)

        override fun newArray(size: Int): Array<ArticleTargetImage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleTargetImage> = ArticleTargetImageCreator()
    }
}
