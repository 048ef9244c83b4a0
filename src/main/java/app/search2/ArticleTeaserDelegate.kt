package app.search2

import app.feed.viewholder.AbstractTeaserAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import dates.DateStyle
import feed.ArticleTeaserBinding2
import feed.ArticleTeaserImageBinding
import feed.ArticleTeaserMetaBinding
import items.ListItem
import java.util.Date

/**
 * An adapter delegate that creates an article teaser view holder.
 * Used to display an [item.ArticleTeaserItem].
 * @param onTeaserClick The function to call when a teaser is clicked.
 * @param formatDateAs The function to format the date of the article teaser.
 */
class ArticleTeaserDelegate(
    onTeaserClick: (ListItem) -> Unit,
    val formatDateAs: (DateStyle, Date) -> String
) : AbstractTeaserAdapter(onTeaserClick = onTeaserClick) {

    /**
     * This method is used to create a new view holder.
     * @param parent The parent view group to attach the view holder to.
     * @param viewType The type of the view to create.
     * @return The created view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleTeaserViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558439, parent, false)
        // Id of the first required child view that is missing, for the error message.
        var missingId = 2131362096
        // Before each lookup its id is stored in missingId, so the error names the first required
        // view that was not found.
        val divider = ViewBindings.findChildViewById<View>(view, 2131362096)
        if (divider != null) {
            missingId = 2131362261
            // The guidelines are only checked for presence; they are not kept in the binding.
            if (ViewBindings.findChildViewById<Guideline>(view, 2131362261) != null) {
                missingId = 2131362280
                val metaView = ViewBindings.findChildViewById<View>(view, 2131362280)
                if (metaView != null) {
                    // The meta child is bound through its own binding, which can fail before the
                    // later ids are checked.
                    val meta = ArticleTeaserMetaBinding.bind(metaView)
                    missingId = 2131362282
                    val premiumView = ViewBindings.findChildViewById<View>(view, 2131362282)
                    if (premiumView != null) {
                        // The premium view must itself be an ImageView; it serves as both root and
                        // icon of its binding.
                        val premiumIcon = premiumView as ImageView
                        val premium = ArticleTeaserImageBinding(premiumIcon, premiumIcon)
                        // The root must be a ConstraintLayout. Otherwise this throws
                        // ClassCastException, not the missing-view error.
                        val root = view as ConstraintLayout
                        missingId = 2131362757
                        val date = ViewBindings.findChildViewById<TextView>(view, 2131362757)
                        if (date != null) {
                            missingId = 2131362759
                            val teaserImage = ViewBindings.findChildViewById<ImageView>(view, 2131362759)
                            if (teaserImage != null) {
                                missingId = 2131362763
                                val summary = ViewBindings.findChildViewById<TextView>(view, 2131362763)
                                if (summary != null) {
                                    missingId = 2131362840
                                    if (ViewBindings.findChildViewById<Guideline>(view, 2131362840) != null) {
                                        // Holds the root and six children; the two guidelines are
                                        // left out.
                                        val binding = ArticleTeaserBinding2(
                                            root,
                                            divider,
                                            meta,
                                            premium,
                                            date,
                                            teaserImage,
                                            summary
                                        )
                                        return ArticleTeaserViewHolder(binding = binding, formatDateAs = formatDateAs)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the "package:type/name"
        // form of missingId for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
