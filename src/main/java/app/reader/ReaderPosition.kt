/*
 * Holds a paper and feed index pair, with a shared default of (0, 0) created lazily on first
 * access through PositionDefaults.
 */
package app.reader

data class ReaderPosition(
  val paper: Int,
  val feed: Int
) {
  companion object {
    private val defaultPositionDelegate = lazy(PositionDefaults)
    val defaultPosition: ReaderPosition
      get() {
        return defaultPositionDelegate.value
      }
  }

  object PositionDefaults : Function0<ReaderPosition> { // kotlin.jvm.functions.Function0
    override operator fun invoke(): ReaderPosition {
      return ReaderPosition(0, 0)
    }
  }
}
