package oblavia

import android.view.View
import app.config.Keyword

/**
 * Reports the tapped keyword's text to onClick. kind 1, a recent-search keyword, is the only kind
 * the callers create.
 */
class ClickListener(
    private val kind: Int,
    private val onClick: (String) -> Unit,
    private val keyword: Keyword,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick(keyword.keyword)
    }
}
