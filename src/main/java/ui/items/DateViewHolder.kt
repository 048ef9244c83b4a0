/*
 * Wraps a text binding and a date formatter function without adding behavior.
 */
package ui.items

import listing.LinearTextBinding
import dates.DateStyle
import java.util.Date
import web2.LifecycleViewHolder

class DateViewHolder(
	val binding: LinearTextBinding,
	val formatDateAs: (DateStyle, Date) -> String,
) : LifecycleViewHolder(binding.root)
