/*
 * Binds reader pages to list view holders. Interstitial pages get a holder that shows web content.
 * Every other page gets a zoomable page view, whose image is loaded through the injected image
 * loader. Items are matched by page id and compared by their page. A FramesContour payload lets a
 * rebind update only the debug flag. A full bind does nothing more when the holder already shows
 * an equal page, so the image is not loaded again.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.graphics.PointF
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.extensions.scale
import app.reader2.ReaderPageViewHolder
import app.util2.SubsamplingImageTarget
import coil.ImageLoader
import coil.request.ImageRequest
import databinding.ItemWebSingleBinding
import nl.selsaren.newspaperreader.R
import app.model2.ArticleTarget2 as ArticleTarget
import app.model2.ReaderPage
import resource.Resource
import web2.DefaultWebView
import web2.LifecycleViewHolder
import web2.WebListAdapter
import webview.SingleWebViewHolder

internal class ReaderPagerAdapter(
  private val onArticleClickListener: PageReaderView.ArticleClickListener,
  private val readerViewModel: ReaderViewModel,
  private val onPageHalfChanged: (ArticleTarget, PointF) -> Unit,
  private val provideSingleWebView: (Resource) -> DefaultWebView,
  private val onScaleChanged: (Int) -> Unit
) : WebListAdapter<ReaderPage, LifecycleViewHolder>(diffCallback) {

  var debugEnabled: Boolean = false

  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is ReaderPage.InterstitialPage -> VIEW_TYPE_INTERSTITIAL
      // A null item throws here instead of falling back to the page view type.
      null -> error("Unknown item type for ReaderPagerAdapter")
      else -> VIEW_TYPE_PAGE
    }
  }

  override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
    val page = getItem(position)
    when (holder) {
      is ReaderPageViewHolder -> {
        // The debug flag is copied on every bind, before the equality check, so a change to it
        // reaches holders whose page has not changed.
        holder.pageReaderView.debugEnabled = debugEnabled

        if (page == holder.pageReaderView.page) {
          // Do nothing, because we are binding to the same page as was already bound.
        } else {
          with(holder) {
            view.tag = page
            itemView.contentDescription = page.describe(itemView.context)

            progressBar.isVisible = true

            pageReaderView.run {
              // Recycling happens before the new page is assigned and before its image request is
              // enqueued.
              recycle()
              this.page = page
              // A spread page, or a section page marked as a spread, gets minimum scale type 6.
              // Every other page gets 1.
              setMinimumScaleType(
                if (page is ReaderPage.ReaderSpreadPage || (page is ReaderPage.ReaderSectionPage && page.isSpread)) {
                  6
                } else {
                  1
                }
              )

              val koin = getKoin()
              val imageLoader: ImageLoader = koin.get()

              // Load the image at about the size of the thumbnail, using
              // R.dimen.viewer_thumbnail_size as a reference.
              val viewerThumbnailSize = resources.getDimensionPixelSize(R.dimen.viewer_thumbnail_size)
              // The ratio scales the page height to the thumbnail dimension. For example, a 300 px
              // thumbnail size and a 3000 px tall page give 0.1. Both sides of the page size are
              // scaled by that ratio to get the requested size.
              val fileScaleRatio = viewerThumbnailSize / page.size.height.toFloat()
              val fileRenderedSize = page.size.scale(fileScaleRatio, fileScaleRatio)
              val request = ImageRequest.Builder(context).apply {
                data(page.file)
                target(SubsamplingImageTarget(page, view = this@run))
                size(fileRenderedSize.width, fileRenderedSize.height)
              }.build()

              // The handle of the enqueued request is kept on the view.
              loadDisposable = imageLoader.enqueue(request)
            }
          }
        }
      }
      is SingleWebViewHolder -> {
        // Only interstitial items map to the interstitial view type, so only they reach this
        // holder.
        val item = page as ReaderPage.InterstitialPage
        holder.data = item.webData
      }
    }
  }

  override fun onBindViewHolder(
    holder: LifecycleViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // Only the first payload is read. An empty list or any other object gives null, which counts
    // as not updated.
    val updated = when (payloads.firstOrNull() as? Payload) {
      null -> false
      is Payload.FramesContour -> (holder as? ReaderPageViewHolder)?.run {
        pageReaderView.debugEnabled = debugEnabled
      } != null
    }

    // When no payload was applied, the full bind runs. Its equality check still skips reloading an
    // unchanged page.
    if (!updated) {
      onBindViewHolder(holder, position)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): LifecycleViewHolder = when (viewType) {
    VIEW_TYPE_PAGE -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page, parent, false)

      ReaderPageViewHolder(
        view,
        onArticleClickListener,
        onScaleChanged,
        readerViewModel,
        onPageHalfChanged
      )
    }
    VIEW_TYPE_INTERSTITIAL -> {
      val binding = ItemWebSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

      SingleWebViewHolder(
        binding = binding,
        provideSingleWebView = provideSingleWebView
      )
    }
    else -> error("Unknown view type for ReaderPagerAdapter")
  }

  internal sealed class Payload {
    data object FramesContour : Payload()
  }

  private companion object {
    const val VIEW_TYPE_PAGE = 1
    const val VIEW_TYPE_INTERSTITIAL = 2

    val diffCallback = object : DiffUtil.ItemCallback<ReaderPage>() {
      override fun areItemsTheSame(oldItem: ReaderPage, newItem: ReaderPage): Boolean {
        // Items are matched by the id of their page, so a page whose content changes keeps its
        // holder.
        return oldItem.page.id == newItem.page.id
      }

      override fun areContentsTheSame(oldItem: ReaderPage, newItem: ReaderPage): Boolean {
        // Contents are equal only when the page objects are equal. Any difference triggers a
        // rebind with a new image load.
        return oldItem.page == newItem.page
      }
    }
  }
}
