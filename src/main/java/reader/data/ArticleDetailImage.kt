package reader.data

import android.net.Uri

/**
 * An image of a newspaper article, shown in the article's image pager.
 */
data class ArticleDetailImage(val imageUri: Uri)
