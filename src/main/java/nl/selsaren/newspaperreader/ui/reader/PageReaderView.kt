/*
 * Displays a scanned newspaper page with zoomable, tiled rendering and lets the reader tap
 * articles on it. During construction the view picks a tile resolution from a cached or newly
 * measured device performance class, takes the zoom dpi from Koin, and installs the listeners for
 * center, scale and tap events. Article regions are stored as contours in fractions of the source
 * image; buildRegionPath turns them into view-space paths, which are used both for tap hit-testing
 * and for debug outlines. Taps and outlines only work once page is set and the image is ready, and
 * initialFocus is applied in onReady.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.ViewCompat

import app.graphics.toRegion

import app.loading.TileLoader

import app.model2.ArticleTarget2
import app.model2.ReaderPage

import app.util2.DevicePerformance

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.device.yearclass.YearClass

import kotlin.math.min
import kotlin.math.roundToInt

import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.data.dto.PageFrameRegion

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.StringQualifier

class PageReaderView(
    context: Context, attr: AttributeSet?
) : SubsamplingScaleImageView(context, attr), KoinComponent {

    /**
     * Needed for tap hit-testing and debug outlines; while null, taps are not handled here.
     */
    var page: ReaderPage? = null
    /**
     * Read only in onReady, so setting it after the image has loaded has no effect.
     */
    var initialFocus: ArticleTarget2? = null
    var tileLoader: TileLoader? = null

    /**
     * Called on every center change with the page side and the new center in source coordinates.
     */
    var onPageFocusChanged: (ArticleTarget2, PointF) -> Unit = { _, _ -> }
    /**
     * Receives the scale as a whole percentage of the minimum scale, only when that percentage
     * changes.
     */
    var onScaleChanged: (Int) -> Unit = { }
    var onArticleClickListener: ArticleClickListener? = null

    /**
     * Besides gating the region outlines, the setter switches the library's own debug mode.
     */
    var debugEnabled: Boolean = false
        set(value) {
            field = value
            setDebug(value)
        }

    /**
     * The lazy value is fixed on first access, so it reflects debugEnabled at that moment.
     */
    private val debugPaint: Paint? by lazy {
        if (debugEnabled) {
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = 4f
                color = Color.RED
            }
        } else {
            null
        }
    }

    // Accessibility helper that gets the first chance to handle hover events
    private val hoverDetector = PageAccessibilityHelper(this)
    private val gestureDetector: GestureDetector

    init {
        setDebug(debugEnabled)
        setEagerLoadingEnabled(false)

        // Adapt tile resolution according to performance bucket
        val performance = DevicePerformance.cached ?: run {
            // The large heap manifest flag decides which memory class in megabytes applies; 64 or
            // less counts as low memory regardless of year.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                activityManager.largeMemoryClass
            } else {
                activityManager.memoryClass
            }
            val isLowMemory = memoryClass <= 64
            val year = YearClass.get(context)
            if (isLowMemory) {
                // Not cached, so it is determined again next time
                DevicePerformance.PerformanceClassLevel.Slow(year, memoryClass)
            } else {
                // Year class buckets, e.g. 2013 gives Normal, while 2017 and later or anything
                // before 2008 also fall back to Normal; only this branch is cached.
                when (year) {
                    in 2008 until 2012 -> DevicePerformance.PerformanceClassLevel.Slow(year, memoryClass)
                    in 2012 until 2014 -> DevicePerformance.PerformanceClassLevel.Normal(year, memoryClass)
                    in 2014 until 2017 -> DevicePerformance.PerformanceClassLevel.Fast(year, memoryClass)
                    else -> DevicePerformance.PerformanceClassLevel.Normal(year, memoryClass)
                }.also { DevicePerformance.cached = it }
            }
        }
        val densityDpi = context.resources.displayMetrics.densityDpi
        // Normal and Fast are capped at half the screen density, e.g. densityDpi 480 caps the tile
        // dpi at 240.
        val tileDpi = when (performance) {
            is DevicePerformance.PerformanceClassLevel.Slow -> performance.level
            is DevicePerformance.PerformanceClassLevel.Normal -> min(densityDpi / 2, performance.level)
            is DevicePerformance.PerformanceClassLevel.Fast -> min(densityDpi / 2, performance.level)
        }
        this.setMinimumTileDpi(tileDpi)

        // The same injected value serves as the minimum dpi and as the double-tap zoom dpi.
        val zoomDpi: Int = getKoin().get<Int>(StringQualifier("zoom_dpi"))

        this.setMinimumDpi(zoomDpi)
        this.setDoubleTapZoomDpi(zoomDpi)

        setOnStateChangedListener(object : OnStateChangedListener {

            // Starts at 100, which is the bucket at minimum scale, so being at minimum scale first
            // is not reported.
            private var previousScaleBucket = 100

            override fun onCenterChanged(newCenter: PointF, origin: Int) {
                // sWidth is halved with integer division, e.g. sWidth 2000 and center x 800 gives
                // LEFT.
                val pageFocus = if (newCenter.x < (sWidth / 2)) {
                    ArticleTarget2.LEFT
                } else {
                    ArticleTarget2.RIGHT
                }
                onPageFocusChanged.invoke(pageFocus, newCenter)
            }

            override fun onScaleChanged(newScale: Float, origin: Int) {
                // Scale relative to the minimum scale, as a whole percentage
                val scaleBucket = (newScale.toDouble() / minScale * 100).roundToInt()
                // Example: minScale 0.5 and newScale 0.75 give bucket 150, reported only if the
                // last bucket differed.
                if (previousScaleBucket != scaleBucket) {
                    onScaleChanged.invoke(scaleBucket)
                    previousScaleBucket = scaleBucket
                }
            }
        })

        ViewCompat.setAccessibilityDelegate(this, hoverDetector)

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                val page = page ?: return false
                if (!isReady) return false
                // Paths are built in view coordinates, so the tap's view x and y are tested
                // directly; frames without regions become null through takeIf and never match.
                val allMatchingArticleFrames = page.page.frames
                    .mapNotNull {
                        val regions = it.regions
                            .map { region ->
                                buildRegionPath(page, region)
                                    .let { path -> path.toRegion() }
                            }
                            .takeIf {
                                it.isNotEmpty()
                            }
                        if (regions?.any { region -> region.contains(event.x.toInt(), event.y.toInt()) } == true) {
                            // overlaps, yay!
                            it
                        } else {
                            // no overlap
                            null
                        }
                    }

                // If several articles match, narrow them down by the length of their outlines
                val bestMatchingArticle = when (allMatchingArticleFrames.size) {
                    0 -> null
                    1 -> allMatchingArticleFrames.first()
                    else -> {
                        // Pick the article whose longest region outline is the shortest
                        // If the comparison somehow determines them to be equal, the first it sees is returned
                        allMatchingArticleFrames.minByOrNull { articleFrame ->
                            val bestFrameSizeMatch = articleFrame.regions.map { region ->
                                val regionPath = buildRegionPath(page, region)
                                // A closed PathMeasure gives the outline's perimeter; e.g. longest
                                // outlines of 800 and 1200 pixels select the first frame.
                                PathMeasure(regionPath, true).length
                            }.maxOrNull() ?: 0f

                            bestFrameSizeMatch
                        }
                    }
                }

                // The tap counts as handled only when an article was found, even if no listener is
                // set.
                bestMatchingArticle?.let { onArticleClickListener?.onArticleClick(page, it) }
                return bestMatchingArticle != null
            }
        })
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // sourceToViewCoord needs the loaded image size, so outlines are drawn only once the view
        // is ready.
        if (debugEnabled && isReady) {
            page?.let { page ->
                page.page.frames
                    .flatMap {
                        it.regions
                    }
                    .map { region ->
                        val path = buildRegionPath(page, region)
                        canvas.drawPath(path, debugPaint as Paint)
                    }
            }
        }
    }

    override fun onReady() {
        super.onReady()
        val initial = initialFocus
        if (initial != null) {
            focusOn(initial)
        }
    }

    /**
     * Contour points are scaled by sWidth and sHeight, then mapped to view coordinates, so a path
     * is only valid for the current pan and zoom and is rebuilt on each tap or draw; an empty
     * contour yields an empty path.
     */
    fun buildRegionPath(page: ReaderPage, region: PageFrameRegion): Path {
        val path = Path()
        val contour = region.parseContour(page.isSpread)
        if (contour.isNotEmpty()) {
            val pathPoints = contour.mapNotNull { (x, y) ->
                sourceToViewCoord(x * sWidth, y * sHeight)
            }
            val first = pathPoints.first()
            path.moveTo(first.x, first.y)
            pathPoints.drop(1).forEach { path.lineTo(it.x, it.y) }
            // Returning to the first point closes the outline for region conversion and perimeter
            // measurement.
            path.lineTo(first.x, first.y)
        }
        return path
    }

    /**
     * Keeps the current scale and only moves the center; LEFT and CENTER both go to the source's
     * top-left corner, RIGHT to its top-right corner.
     */
    fun focusOn(target: ArticleTarget2) {
        val center = when (target) {
            ArticleTarget2.LEFT, ArticleTarget2.CENTER -> PointF(0f, 0f)
            ArticleTarget2.RIGHT -> PointF(sWidth.toFloat(), 0f)
        }
        setScaleAndCenter(scale, center)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events the gesture detector consumes are not passed on to the library's pan and zoom
        // handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun recycle() {
        // The tile loader is released before the library frees its own tiles.
        tileLoader?.release()
        super.recycle()
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // The accessibility helper handles hover events first
        return if (hoverDetector.dispatchHoverEvent(event)) true
        else super.dispatchHoverEvent(event)
    }

    /**
     * Receives the page and the single frame chosen by the tap hit-test.
     */
    interface ArticleClickListener {

        fun onArticleClick(page: ReaderPage, article: PageFrame)
    }
}
