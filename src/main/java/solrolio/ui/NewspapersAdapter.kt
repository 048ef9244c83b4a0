/*
 * Shows paged newspaper items in three kinds of rows: a hero card, a teaser image and a month
 * header. The item's subclass decides the view type, which is the layout resource id.
 * onCreateViewHolder inflates the matching binding, and a full bind fills in dates, images,
 * content descriptions and click handling. Partial binds driven by payloads change only the
 * download state, the selection icon or the selection mode, without refilling the row. The
 * formatter passed to the constructor produces all date text.
 */
package solrolio.ui

import app.databinding.TeaserImageBinding
import dates.DateStyle
import app.config.Newspaper
import app.config.NewspaperItem
import app.cards.CardAspectRatio
import app.image.TeaserImages
import app.ui.dates.MultiActionClickListener
import app.ui.observers.ContextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listing.CardItemBinding
import listing.LinearTextBinding
import java.util.Date
import androidx.paging.PagingDataAdapter
import ui.items.ArticleViewHolder
import ui.items.DateViewHolder
import ui.items.DownloadStateViewHolder
import ui.items.DownloadViewHolder

class NewspapersAdapter(
  val onItemClick: (Newspaper) -> Unit,
  val dateFormatter: (DateStyle, Date) -> String
) :
  PagingDataAdapter<NewspaperItem, RecyclerView.ViewHolder>(
    IssueDiffCallback
  ) {

  /**
   * Selection mode starts out disallowed and is read only during a full bind of a teaser.
   * Assigning it does not rebind anything; rows already on screen change only through a
   * SelectionMode payload.
   */
  internal var stateFlags = SolroLioAction.SelectionMode(
    isAllowed = false
  )

  /**
   * Any other item, including the null that getItem returns for a page not yet loaded, yields -1.
   * onCreateViewHolder has no case for -1 and throws.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is NewspaperItem.Hero -> R.layout.card_item
      is NewspaperItem.Preview -> R.layout.teaser_image
      is NewspaperItem.Header -> R.layout.linear_text
      else -> -1
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Unloaded items are skipped, so the holder keeps whatever it showed before.
    val newspaperItem = getItem(position) ?: return
    when (holder) {
      is ArticleViewHolder -> {
        // This cast holds because holder and item types both come from getItemViewType; a mismatch
        // would throw ClassCastException.
        val pagerIssueItem = newspaperItem as NewspaperItem.Preview

        val isAllowed = stateFlags.isAllowed
        val selectedItem = onItemClick
        holder.selected = pagerIssueItem.isSelected

        val newspaper = pagerIssueItem.newspaper
        val datePreviewAsText = holder.formatDateAs(DateStyle.Newspaper, newspaper.publicationDate)
        holder.binding.root.contentDescription =
          holder.binding.root.context.getString(R.string.todays_paper, datePreviewAsText)
        CardAspectRatio.apply(
          holder.binding.imageCard,
          newspaper.imageWidth,
          newspaper.imageHeight)

        TeaserImages.loadImage(
          holder.binding.image,
          newspaper.thumbnailUrl,
          ContextUtils.getTintedDrawableOrDefault(
            holder.binding.root.context,
            R.drawable.ic_photo_small_24,
            2
          ),
          ContextUtils.getTintedDrawableOrDefault(
            holder.binding.root.context,
            R.drawable.ic_photo_small_24,
            2
          ),
          24
        )

        holder.binding.textView.text = datePreviewAsText

        holder.binding.root.setOnClickListener(
          MultiActionClickListener(
            newspaper, 2,
            selectedItem
          )
        )

        // Download state and the selection mode are applied after the content is bound.
        holder.bindState(pagerIssueItem.downloadState)
        holder.setSelectedState(isAllowed)
      }

      is DownloadViewHolder -> {
        val hero = newspaperItem as NewspaperItem.Hero
        val newspaper = hero.newspaper
        val datePreviewAsText = holder.formatDateAs(DateStyle.Newspaper, newspaper.publicationDate)
        holder.binding.root.contentDescription = holder.binding.root.context
          .getString(R.string.todays_paper, datePreviewAsText)

        CardAspectRatio.apply(
          holder.binding.cardView,
          newspaper.imageWidth,
          newspaper.imageHeight)

        TeaserImages.loadImage(holder.binding.imageView,
          newspaper.thumbnailUrl,
          ContextUtils.getTintedDrawableOrDefault(
            holder.binding.root.context,
            R.drawable.ic_photo_small_24, 2
          ),
          ContextUtils.getTintedDrawableOrDefault(
            holder.binding.root.context,
            R.drawable.ic_photo_small_24, 2
          ),
          24
        )

        holder.binding.titleView.text = datePreviewAsText
        // The hero row shows the date twice: newspaper style as the title and the weekday as the
        // subtitle.
        holder.binding.subtitleView.text = holder.formatDateAs(DateStyle.DayOfTheWeek, newspaper.publicationDate)
        holder.binding.root.setOnClickListener(
          MultiActionClickListener(
            newspaper, 2,
            onItemClick
          )
        )
        // Unlike teasers, hero rows get no selected flag and no selection mode.
        holder.bindState(hero.downloadState)
      }

      is DateViewHolder -> {
        val header = newspaperItem as NewspaperItem.Header
        // Headers show only month and year and have no click handling.
        holder.binding.textView.text = holder.formatDateAs(DateStyle.MonthYear, header.date)
      }

      else -> throw IllegalStateException("Unsupported viewHolder ${holder::class.java.simpleName}")
    }
  }

  /**
   * Payloads are applied in order. A Download payload affects any download-state holder, while
   * Selection and SelectionMode payloads affect only teaser holders. If the holder is not of the
   * needed kind, `?: return` ends the whole loop, so later payloads are not applied. Any unknown
   * payload triggers a full bind, which repeats for each unknown payload in the list.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
      return
    }
    payloads.forEach {
      when (it) {
        is SolroLioAction.Download -> {
          (holder as? DownloadStateViewHolder<*>)?.bindState(it.state) ?: return
        }

        is SolroLioAction.Selection -> {
          (holder as? ArticleViewHolder)?.updateIcon(it.isSelected)
            ?: return
        }

        is SolroLioAction.SelectionMode -> {
          (holder as? ArticleViewHolder)?.setSelectedState(it.isAllowed)
            ?: return
        }

        else -> onBindViewHolder(holder, position)
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val getString = dateFormatter
    // Each view type maps to exactly one binding and holder, and every holder receives the same
    // date formatter.
    return when (viewType) {
      R.layout.teaser_image -> {
        val binding = TeaserImageBinding.inflate(
          layoutInflater,
          parent,
          false
        )
        ArticleViewHolder(binding, getString)
      }

      R.layout.card_item -> {
        val binding = CardItemBinding.inflate(
          layoutInflater,
          parent,
          false
        )
        DownloadViewHolder(binding, getString)
      }

      R.layout.linear_text -> {
        val binding = LinearTextBinding.inflate(
          layoutInflater,
          parent,
          false
        )
        DateViewHolder(binding, getString)
      }

      else -> throw IllegalStateException("Unsupported viewType $viewType")
    }
  }
}
