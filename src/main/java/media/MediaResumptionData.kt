package media

/**
 * What the player keeps to resume after a restart: the queue's media ids, the item playing, its
 * index in the queue and the position in it (ms).
 */
data class MediaResumptionData(
    val items: List<String>,
    val mediaId: String,
    val startIndex: Int,
    val startPosition: Long,
)
