/*
 * Backs a RecyclerView of reader pages with a ListAdapter. DiffUtil decides item identity by the
 * wrapped page and treats contents as unchanged while the page id matches. Each page kind maps to
 * one of three view types and a matching holder, and every holder gets the same tap callback.
 * Stable ids let the view keep holders across list updates, and binding sets the holder's page, an
 * accessibility description, and then the page rendering, in that order.
 */
package app.reader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.model2.ArticleTarget2
import app.model2.ReaderPage
import app.reader2.DoublePageViewHolder
import app.reader2.EmptyPageViewHolder
import app.reader2.ImagePageViewHolder
import app.reader2.PageViewHolder
import nl.selsaren.newspaperreader.ui.reader.PageSelectionHandler

class PageAdapter(onPageTapped: PageSelectionHandler) :
ListAdapter<ReaderPage, PageViewHolder>(diffCallback) { // androidx.recyclerview.widget.ListAdapter

  private val onPageTapped: (Int, ReaderPage, ArticleTarget2) -> Unit

  companion object {
    val diffCallback: DiffUtil.ItemCallback<ReaderPage> =
      object : DiffUtil.ItemCallback<ReaderPage>() { // androidx.recyclerview.widget.DiffUtil$ItemCallback
        override fun areItemsTheSame(oldItem: ReaderPage, newItem: ReaderPage): Boolean {
          return oldItem.page == newItem.page
        }

        override fun areContentsTheSame(oldItem: ReaderPage, newItem: ReaderPage): Boolean {
          return oldItem.page.id == newItem.page.id
        }
      }
  }

  init {
    this.onPageTapped = onPageTapped
  }

  override fun getItemViewType(position: Int): Int {
    val it = this.getItem(position)
    val pView = when {
      // Section pages reuse the single (0) or spread (1) layout depending on isSpread; filler
      // pages get their own type 2.
      it is ReaderPage.ReaderSectionPage -> if ((it as ReaderPage.ReaderSectionPage).isSpread) 1 else 0
      it is ReaderPage.ReaderSinglePage -> 0
      it is ReaderPage.ReaderSpreadPage -> 1
      it is ReaderPage.FillerPage -> 2
      else -> throw IllegalArgumentException("Unsupported data item :: $it")
    }
    return pView
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
    return when (viewType) {
      0 -> ImagePageViewHolder(
        LayoutInflater.from(parent.context).inflate(2131558654, (parent), false), this.onPageTapped
      )

      1 -> DoublePageViewHolder(
        LayoutInflater.from(parent.context).inflate(2131558655, (parent), false), this.onPageTapped
      )

      2 -> EmptyPageViewHolder(
        LayoutInflater.from(parent.context).inflate(2131558653, parent, false),
        this.onPageTapped
      )

      else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }
  }

  override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
    val pageViewHolder = holder
    val readerPage = this.getItem(position)
    pageViewHolder.page = readerPage
    val view = pageViewHolder.itemView
    val context = view.context
    view.contentDescription = readerPage.describe(context)
    pageViewHolder.bindPage(readerPage)
  }

  override fun getItemId(position: Int): Long {
    val it = this.getItem(position)
    // For filler pages the position is added to the page id's hash (hash 10 at position 3 gives
    // 13), so fillers on the same page at different positions get different ids; other pages use
    // the hash alone.
    return if (it is ReaderPage.FillerPage) position.toLong() + it.page.id.hashCode().toLong() else it.page.id.hashCode().toLong()
  }

  override fun onViewRecycled(holder: PageViewHolder) {
    holder.recycle()
  }

  override fun onFailedToRecycleView(holder: PageViewHolder): Boolean {
    holder.recycle()
    // Returning false tells RecyclerView not to reuse this view, after the holder has released its
    // resources.
    return false
  }

  init {
    this.setHasStableIds(true)
  }
}
