/*
 * Carries what is needed to open one article on a newspaper page, and lets Android pass it between
 * components as a Parcelable. Factory.create builds it from an Issue, a ReaderPage and a
 * PageFrame: it copies ids and paths and turns each frame image into an ArticleTargetImage. A
 * Parcel stores no field names, so writeToParcel and the Parcel constructor must handle the fields
 * in the same order. CREATOR is how Android rebuilds the object, and it hands the work to that
 * constructor.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.livedata.merge.ArticleUrlFormatter
import nl.selsaren.newspaperreader.data.dto.PageFrame
import reader.data.Issue
import java.util.Date

data class ArticleTarget(
    val newspaperIssueId: String,
    val newspaperPublicationId: String?,
    val newspaperPublication: String,
    val newspaperEdition: String,
    val sectionName: String?,
    val pageId: String,
    val pageLabel: String,
    val pageFrameId: String,
    val pageFrameRelativePath: String,
    val articleId: String,
    val articleImages: List<ArticleTargetImage>,
    val order: Int?,
    val pageNumber: Int?,
    val publicationDate: Date,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The image list comes back as a
     * count followed by that many images. Each nullable Int comes back from a presence flag: 0
     * means null, and anything else means the next Int is the value.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        List(source.readInt()) { ArticleTargetImage.CREATOR.createFromParcel(source) },
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readSerializable() as Date
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(newspaperIssueId)
        writeString(newspaperPublicationId)
        writeString(newspaperPublication)
        writeString(newspaperEdition)
        writeString(sectionName)
        writeString(pageId)
        writeString(pageLabel)
        writeString(pageFrameId)
        writeString(pageFrameRelativePath)
        writeString(articleId)
        // The count goes first so the reader knows how many images to read back.
        writeInt(articleImages.size)
        articleImages.forEach { it.writeToParcel(this, flags) }

        // A flag comes before each nullable Int, so order 7 is written as 1 then 7, and null as a
        // lone 0.
        if (order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(order)
        }

        if (pageNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pageNumber)
        }
        writeSerializable(publicationDate)
        Unit
    }

    object Factory {
        /**
         * newspaperEdition comes from ArticleUrlFormatter applied to the publication date, and a
         * frame image with no caption gets a null caption path.
         */
        fun create(
            issue: Issue,
            page: ReaderPage,
            frame: PageFrame,
            pageNumber: Int
        ): ArticleTarget = ArticleTarget(
            newspaperIssueId = issue.id,
            newspaperPublicationId = issue.publicationId,
            newspaperPublication = issue.publicationDate.toString(),
            newspaperEdition = ArticleUrlFormatter.format(issue.publicationDate),
            sectionName = page.section?.name,
            pageId = page.page.id,
            pageLabel = page.page.label,
            pageFrameId = frame.id,
            pageFrameRelativePath = frame.relativePath,
            articleId = frame.articleId,
            articleImages = frame.images.map {
                ArticleTargetImage(
                    it.relativePath,
                    it.caption?.rel
                )
            },
            order = frame.order,
            pageNumber = pageNumber,
            publicationDate = issue.publicationDate
        )
    }

    class ArticleTargetCreator : Parcelable.Creator<ArticleTarget> {
        override fun createFromParcel(source: Parcel): ArticleTarget = ArticleTarget(source)

        override fun newArray(size: Int): Array<ArticleTarget?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleTarget> = ArticleTargetCreator()
    }
}
