/*
 * View holder that only wraps a placeholder layout's binding root.
 */
package oblavia

import androidx.recyclerview.widget.RecyclerView
import data.PlaceholderBinding

class PlaceholderViewHolder(val binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root)
