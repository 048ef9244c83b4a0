package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import diff.FacetDiffCallback
import oblavia.ClickListener
import app.config.Keyword
import views.DualTextViewHolder

/**
 * An adapter that is used to display a list of search keywords.
 * @param onClick The function that is called when the user clicks on a keyword.
 */
class FacetAdapter(val onClick: (String) -> Unit) :
    ListAdapter<Keyword, FacetViewHolder>(FacetDiffCallback) {

    /**
     * This method is used to bind the data to the view holder.
     * @param holder The holder to bind the data to.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) {
        val keyword = getItem(position)
        holder.binding.apply {
            secondaryView.text = keyword.keyword
            // A new listener is set on every bind, so a recycled holder never keeps the previous
            // keyword's callback.
            primaryView.setOnClickListener(ClickListener(1, onClick, keyword))
        }
    }

    /**
     * This method is used to create a new view holder.
     * @param parent The parent view group to attach the view holder to.
     * @param viewType The type of the view to create.
     * @return The created view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558687, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a TextView, or this cast throws.
        val textView = view as TextView
        // The same TextView is passed twice, so the shown text and the click target are one view.
        val binding = DualTextViewHolder(textView, textView, 0)

        return FacetViewHolder(binding)
    }
}
