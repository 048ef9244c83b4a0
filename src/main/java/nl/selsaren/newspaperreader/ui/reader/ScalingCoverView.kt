/*
 * Animates a zoom between a page pager and a thumbnail overview list that share this frame, using
 * a floating copy of the current page's thumbnail. positionCover computes two rects and
 * targetScale: the fitted page in the pager, and the thumbnail in the overview list. The zoom
 * methods and updateCover then move and scale the copy between those rects while progress runs
 * from 0 (pager) to 1 (overview). updateForProgress turns progress into visibility and overview
 * alpha, and reports the visible side to listener. All touches are intercepted here and go to the
 * scale detector first, then to the overview list or the pager.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import app.extensions.scale as spread
import gesture.CoverScaleListener
import app.model2.ArticleTarget2
import app.model2.PageSequence
import app.model2.ReaderPage
import app.model2.ReaderPage.ReaderSectionPage
import app.model2.ReaderPage.ReaderSinglePage
import app.model2.ReaderPage.ReaderSpreadPage
import nl.selsaren.newspaperreader.R
import app.util2.RectFEvaluator
import app.reader2.PageViewHolder

import kotlin.math.max

class ScalingCoverView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ValueAnimator.AnimatorUpdateListener {

    /**
     * The pivot sits at the top-left corner so that scaling keeps x and y on the rect's top-left,
     * which is what updateCover and the animators set.
     */
    private val coverAnimationView by lazy(LazyThreadSafetyMode.NONE) { AppCompatImageView(context).also { it.pivotX = 0f; it.pivotY = 0f } }
    /**
     * Both children must exist in the inflated layout; the non-null assertions throw on first
     * access otherwise.
     */
    val readerRecyclerView: ReaderRecyclerView by lazy { findViewById<ReaderRecyclerView>(R.id.overview)!! }
    val readerPager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.pager)!! }
    var listener: Listener? = null
    var disableScaleGesture = false
    /**
     * Maps a pager position to a page and an overview index; without it, currentPage and holder
     * give null and positionCover does nothing.
     */
    var readerData: PageSequence? = null


    private var runningAnimation: AnimatorSet? = null

    /**
     * DEFAULT_POSITION means not yet taken from the pager; the first read of currentPage fills it
     * from readerPager.currentItem.
     */
    private var position = DEFAULT_POSITION
    private val readerRect = Rect()
    private val viewRect = Rect()
    private val panRect = RectF()


    /**
     * Thumbnail rect in the overview list, relative to the list's visible rect; the cover's end
     * point at progress 1.
     */
    private val targetRect = RectF()
    /**
     * Fitted page rect in the pager, shifted by the focus offset; the cover's end point at
     * progress 0.
     */
    private val startRect = RectF()
    private val rectEvaluator = RectFEvaluator().also { it.reusableRect = RectF() }
    /**
     * A factor of 4 gives alpha = progress^8, so the overview stays nearly invisible until late:
     * progress 0.5 gives about 0.004 and 0.9 about 0.43.
     */
    private val interpolator = AccelerateInterpolator(4.0f)
    /**
     * 0 means the pager is shown and 1 the overview; here only showPager and showOverview write
     * it, so animations leave it unchanged until they end.
     */
    internal var progress = 0f
    /**
     * Current scale of the cover copy: 1 at page size, targetScale at thumbnail size.
     */
    internal var coverScale = 1.0f
    internal var targetScale = 1.0f
    /**
     * Raised on a position change and on restore; nothing in this class lowers it.
     */
    internal var pendingUpdate = true

    // Set while the cover handles a gesture or animation; reset at the start of every touch event.
    private var didHandle = false


    private val scaleDetector = ScaleGestureDetector(context, CoverScaleListener(this))


    /**
     * This getter has a side effect: the first read after DEFAULT_POSITION adopts the pager's
     * current item. It gives null when readerData is missing or getPage gives null.
     */
    private val currentPage: ReaderPage?
        get() {
            if (position == DEFAULT_POSITION) {
                position = readerPager.currentItem
            }
            return readerData?.getPage(position)
        }

    /**
     * Resolves the overview view holder for the current page through indexOfPage; it is null with
     * no page, with no holder laid out at that index, or when the holder is not a PageViewHolder.
     */
    private val holder: PageViewHolder?
        get() {
            val index = currentPage?.let { readerData?.indexOfPage(position) } ?: return null
            val adapter = readerRecyclerView.findViewHolderForAdapterPosition(index)
            return if (adapter is PageViewHolder) adapter else null
        }

    private val page: ReaderPage?
        get() = currentPage

    /**
     * Finds the pager child tagged with the page object itself, then its R.id.page view; null
     * while that page is not attached.
     */
    internal val pageView: PageReaderView?
        get() {
            val tag = page ?: return null
            return readerPager.findViewWithTag<View>(tag)?.findViewById(R.id.page)
        }

    /**
     * Only the ValueAnimator inside each zoom set registers here, so every frame maps its value to
     * visibility and alpha.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateForProgress(animation.animatedValue as Float)
    }

    /**
     * Keeps the prior value in previousDidHandle before overwriting it.
     */
    internal fun setDidHandle(value: Boolean) {
        previousDidHandle = didHandle
        didHandle = value
    }

    // Moves and scales the cover between the page rect and the thumbnail rect for the given progress.
    internal fun updateCover(progress: Float) {
        // Reads startRect and targetRect as last set by positionCover; before any call both are
        // all zero.
        val rect = rectEvaluator.evaluate(progress, startRect, targetRect)
        coverAnimationView.scaleX = coverScale
        coverAnimationView.scaleY = coverScale
        coverAnimationView.x = rect.left
        coverAnimationView.y = rect.top
        updateForProgress(progress)
    }

    /**
     * Starts in pager mode; the cover is added with zero width and height and gets its size later
     * from positionCover.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        readerRecyclerView.visibility = View.INVISIBLE
        readerPager.visibility = View.VISIBLE
        coverAnimationView.visibility = View.GONE
        addView(coverAnimationView, 0, 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Takes every touch stream once both children have content, so onTouchEvent alone decides
        // where events go.
        return readerPager.childCount != 0 && readerRecyclerView.childCount != 0
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // Reads the same keys that onSaveInstanceState writes.
        super.onRestoreInstanceState(state.getParcelable("ScalingCoverView.state_super"))
        position = state.getInt("ScalingCoverView.state_current_position")
        val wasShowingOverview = state.getBoolean("ScalingCoverView.state_show_overview")

        // Because position was just assigned, this only marks an update when no page resolves
        // there.
        setPosition(position)
        // No focus: keep the page's current pan offset
        positionCover(null)

        if (wasShowingOverview) {
            showOverview()
        } else {
            showPager()
        }
        pendingUpdate = true
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return Bundle().also {
            it.putParcelable("ScalingCoverView.state_super", superState)
            it.putInt("ScalingCoverView.state_current_position", position)
            it.putBoolean(
                "ScalingCoverView.state_show_overview",
                readerRecyclerView.visibility == View.VISIBLE
            )
        }
    }

    /**
     * Always consumes the event so that the rest of the stream keeps coming here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        setDidHandle(false)

        // With scaling off, the pager gets the raw event directly, skipping the detector and the
        // overview list.
        if (disableScaleGesture && readerPager.visibility == View.VISIBLE) {
            return readerPager.dispatchTouchEvent(event)
        }

        // Ignore touches while an animation is running.
        if (runningAnimation?.isRunning == true) {
            return true
        }

        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && readerPager.visibility == View.VISIBLE) {
            // Make sure to use the position when the gesture starts.
            setPosition(readerPager.currentItem)
        }

        scaleDetector.onTouchEvent(event)

        // If didHandle became true during the detector call, neither child receives this event.
        if (!didHandle) {
            // Multi-pointer events never reach the overview list, and a single-pointer event the
            // list leaves unhandled falls through to the pager only if the pager is visible.
            if (readerRecyclerView.visibility == View.VISIBLE && event.pointerCount == 1) {
                if (readerRecyclerView.dispatchTouchEvent(event)) {
                    return true
                }
            }
            // Only dispatch to pager if the recycler did not handle the event
            if (readerPager.visibility == View.VISIBLE) {
                readerPager.dispatchTouchEvent(event)
            }
        }

        return true
    }

    /**
     * Forwarded to the pager only; super is not called, so this view's own parent is not told.
     */
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        readerPager.requestDisallowInterceptTouchEvent(disallow)
    }

    /**
     * Jumps straight to pager mode without animation and notifies listener once.
     */
    fun setPagePosition(position: Int) {
        setPosition(position)
        showPager()
        listener?.onPagerShown()
    }

    private fun setPosition(position: Int) {
        // Also marks an update when no page resolves, even if the position is unchanged.
        if (this.position != position || page == null) {
            this.position = position
            pendingUpdate = true
        }
    }

    /**
     * Animates from wherever the cover sits at the current progress toward targetRect and
     * targetScale, while the ValueAnimator drives updateForProgress from progress to 1; the rects
     * must already be filled by positionCover.
     */
    fun zoomOutToOverview() {
        setDidHandle(true)

        val startRect = rectEvaluator.evaluate(progress, startRect, targetRect)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(coverAnimationView, View.X, startRect.left, targetRect.left),
            ObjectAnimator.ofFloat(coverAnimationView, View.Y, startRect.top, targetRect.top),
            ObjectAnimator.ofFloat(coverAnimationView, View.SCALE_X, coverScale, targetScale),
            ObjectAnimator.ofFloat(coverAnimationView, View.SCALE_Y, coverScale, targetScale),
            ValueAnimator.ofFloat(progress, 1.0f).also { it.addUpdateListener(this) }
        )

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Settles the final state at progress 1 with coverScale at targetScale and the list
            // shown, then clears didHandle.
            override fun onAnimationEnd(animation: Animator) {
                showOverview()
                setDidHandle(false)
                listener?.onOverviewShown()
            }
        })
        // An AnimatorSet duration overrides every child's, so all five animators run 300 ms in
        // step.
        animatorSet.duration = 300
        // Kept so that onTouchEvent drops touches while it runs.
        runningAnimation = animatorSet
        animatorSet.start()
    }


    /**
     * Reverse of zoomOutToOverview: it ends at the page rect, scale 1 and progress 0.
     */
    fun zoomIntoPage() {
        setDidHandle(true)

        // Start from the cover's current interpolated position and scale.
        val startRect = rectEvaluator.evaluate(progress, startRect, targetRect)
        val endRect = this.startRect

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(coverAnimationView, View.X, startRect.left, endRect.left),
            ObjectAnimator.ofFloat(coverAnimationView, View.Y, startRect.top, endRect.top),
            ObjectAnimator.ofFloat(coverAnimationView, View.SCALE_X, coverScale, 1f),
            ObjectAnimator.ofFloat(coverAnimationView, View.SCALE_Y, coverScale, 1f),
            ValueAnimator.ofFloat(progress, 0.0f).also { it.addUpdateListener(this) }
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showPager()
                setDidHandle(false)
                listener?.onPagerShown()
            }
        })
        animatorSet.duration = 300
        runningAnimation = animatorSet
        animatorSet.start()
    }


    /**
     * item is not read; the page is looked up again through position. A loading page view gets the
     * half as initialFocus and a ready one focuses at once, and the cover gets the same focus
     * offset so it lands where the page will show.
     */
    fun showPage(position: Int, item: ReaderPage, half: ArticleTarget2) {
        setPosition(position)
        pageView?.let {
            it.initialFocus = half
            if (it.isReady) {
                it.focusOn(half)
            }
        }

        positionCover(half)
        zoomIntoPage()
    }

    /**
     * Returns early when the holder, image view or drawable is missing, leaving the previous rects
     * and scale in place.
     */
    fun positionCover(focus: ArticleTarget2?) {
        val holder = holder ?: return
        val imageView = holder.getImageView() ?: return
        if (imageView.drawable == null) return

        readerRecyclerView.getGlobalVisibleRect(readerRect)
        imageView.getGlobalVisibleRect(viewRect)

        // The origin comes from the visible rect relative to the list, while the size comes next
        // from the full view, not the clipped one.
        targetRect.set(
            viewRect.left.toFloat() - readerRect.left,
            viewRect.top.toFloat() - readerRect.top,
            0f,
            0f
        )

        targetRect.right = targetRect.left + imageView.width
        targetRect.bottom = targetRect.top + imageView.height
        // A visible top equal to the list's top means the thumbnail may be clipped above. The
        // offset is visible height minus full height, e.g. 200 − 300 = −100, which moves the rect
        // 100 up to its real top.
        if (viewRect.top == readerRect.top) {
            targetRect.offset(0f, (viewRect.height() - imageView.height).toFloat())
        }

        startRect.apply {
            // The page area is taken from the list's size less padding, while the origin below
            // comes from the pager.
            val pageWidth = readerRecyclerView.width - readerRecyclerView.paddingLeft - readerRecyclerView.paddingRight
            val pageHeight = readerRecyclerView.height - readerRecyclerView.paddingTop - readerRecyclerView.paddingBottom
            val page = page
            val pageSize = when (page) {
                is ReaderSinglePage -> page.size
                is ReaderSpreadPage -> page.size.spread(0.5f, 1f)
                is ReaderSectionPage -> if (page.isSpread) page.size.spread(0.5f, 1f) else page.size
                else -> throw IllegalStateException("No page!")
            }

            // This is the fit scale: a pageWidth of 1000, a pageHeight of 1500 and a 2000×2000
            // size give min(0.5, 0.75) = 0.5.
            val scale = Math.min(
                pageWidth.toFloat() / pageSize.width.toFloat(),
                pageHeight.toFloat() / pageSize.height.toFloat()
            )

            // The rect uses the full page.size even for spreads fitted through spread(0.5f, 1f),
            // so a spread rect may be wider than the page area; widthMargin then clamps to 0 and
            // the focus offset decides what lines up.
            val sizeRect = page.size
            val widthMargin = max(0f, pageWidth - sizeRect.width * scale)
            val heightMargin = max(0f, pageHeight - sizeRect.height * scale)

            val pageRect = RectF()
            // This splits the leftover margin evenly: with the numbers above, 1000×1000 in a
            // 1500-high area starts 250 below the pager's padded top.
            pageRect.left = readerPager.left + readerPager.paddingLeft + (widthMargin / 2f)
            pageRect.top = readerPager.top + readerPager.paddingTop + (heightMargin / 2f)
            pageRect.right = pageRect.left + sizeRect.width * scale
            pageRect.bottom = pageRect.top + sizeRect.height * scale

            set(pageRect)
        }

        // This is a height ratio, e.g. a 150-high thumbnail over a 1000-high page rect gives 0.15.
        targetScale = targetRect.height() / startRect.height()

        val startTouchView = coverAnimationView

        val layoutParams = startTouchView.layoutParams

        layoutParams.height = startRect.height().toInt()
        // The width is derived from the height and the rect's aspect ratio, truncated to whole
        // pixels.
        layoutParams.width = (layoutParams.height.toFloat() * (startRect.width() / startRect.height())).toInt()

        // This is the horizontal shift of the page rect. Null uses the left edge of the page
        // view's remaining pan, which is 0 without a page view since panRect is emptied first.
        // LEFT and CENTER keep the rect as is, and RIGHT shifts by the overflow, e.g. 2000 wide in
        // a 1000-wide pager moves it 1000 left.
        val offset = when (focus) {
            null -> {
                panRect.setEmpty()
                pageView?.getPanRemaining(panRect)
                panRect.left
            }
            ArticleTarget2.LEFT, ArticleTarget2.CENTER -> 0f
            ArticleTarget2.RIGHT -> max(0f, startRect.width() - (readerPager.width - readerPager.paddingLeft - readerPager.paddingRight).toFloat())
        }

        startRect.offset(-offset, 0f)

        startTouchView.x = startRect.left
        startTouchView.y = startRect.top
        val drawable = imageView.drawable
        val coverDrawable = when (drawable) {
            // Use the top layer of a cross-fading drawable
            is TransitionDrawable -> drawable.getDrawable(drawable.numberOfLayers - 1)
            else -> drawable
        }

        // A new mutated instance from the constant state keeps changes on the cover off the
        // thumbnail's drawable; with no constant state the cover gets null.
        val copyDrawable = coverDrawable.constantState?.newDrawable()?.mutate()
        startTouchView.setImageDrawable(copyDrawable)
    }

    /**
     * opacity is the progress. The cover is visible only strictly between 0 and 1, the pager only
     * at exactly 0 and the list otherwise, so each call, once per animation frame, notifies
     * exactly one listener method.
     */
    fun updateForProgress(opacity: Float) {
        coverAnimationView.visibility = if (opacity > 0f && opacity < 1f) View.VISIBLE else View.GONE
        readerPager.visibility = if (opacity == 0f) View.VISIBLE else View.INVISIBLE
        readerRecyclerView.visibility = if (opacity == 0f) View.INVISIBLE else View.VISIBLE
        readerRecyclerView.alpha = interpolator.getInterpolation(opacity)
        if (readerRecyclerView.visibility == View.VISIBLE) {
            listener?.onOverviewShown()
        }
        if (readerPager.visibility == View.VISIBLE) {
            listener?.onPagerShown()
        }
    }

    /**
     * Switches to pager mode without animation and without a listener call.
     */
    fun showPager() {
        progress = 0f
        coverScale = 1f

        coverAnimationView.visibility = View.GONE
        readerPager.visibility = View.VISIBLE
        readerRecyclerView.visibility = View.INVISIBLE
    }

    /**
     * Switches to overview mode; coverScale takes targetScale, so a later zoomIntoPage starts from
     * thumbnail size.
     */
    fun showOverview() {
        progress = 1f
        coverScale = targetScale
        coverAnimationView.visibility = View.GONE
        readerPager.visibility = View.INVISIBLE
        readerRecyclerView.visibility = View.VISIBLE
    }

    interface Listener {
        fun onPagerShown()
        fun onOverviewShown()
    }

    /**
     * Holds the value didHandle had before the last setDidHandle call.
     */
    internal var previousDidHandle = false

    companion object {
        private const val DEFAULT_POSITION = -1
    }

}
