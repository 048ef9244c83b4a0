/*
 * Holds one audio article's metadata and writes it to an Android Parcel by hand, so writeToParcel
 * and createFromParcel must keep the same field order and types.
 */
package nl.selsaren.pubble.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Date

@Keep
data class AudioArticle(
  val articleId: Int,
  val articleType: String,
  val publicationDate: Date?,
  val imageUrl: String?,
  val title: String,
  val subtitle: String?,
  val articleStatus: String,
  val isLiveBlog: Boolean,
  val articleSource: String?,
  val articleCategory: String?,
  val articleSubCategory: String?,
  val classificationArticleType: String?
) : Parcelable {
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(articleId)
    dest.writeString(articleType)
    // Written as a Serializable, which also carries null, and read back with a cast.
    dest.writeSerializable(publicationDate)
    dest.writeString(imageUrl)
    dest.writeString(title)
    dest.writeString(subtitle)
    dest.writeString(articleStatus)
    // Stored as 1 or 0; reading treats any nonzero int as true.
    dest.writeInt(if (isLiveBlog) 1 else 0)
    dest.writeString(articleSource)
    dest.writeString(articleCategory)
    dest.writeString(articleSubCategory)
    dest.writeString(classificationArticleType)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AudioArticle> {
    /**
     * Reads fields in write order; the !! on articleType, title and articleStatus throw if any of
     * them came back null.
     */
    override fun createFromParcel(parcel: Parcel): AudioArticle = AudioArticle(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readSerializable() as Date?,
      parcel.readString(),
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString()!!,
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<AudioArticle?> = arrayOfNulls(size)
  }
}
