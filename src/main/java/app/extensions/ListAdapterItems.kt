package app.extensions

import androidx.recyclerview.widget.ListAdapter

/**
 * Shows the items in the list, diffing them against the ones it shows now.
 */
fun <T> ListAdapter<T, *>.submitItems(items: List<T>) = submitList(items)
