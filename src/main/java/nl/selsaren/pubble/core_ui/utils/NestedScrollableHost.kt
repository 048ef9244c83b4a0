package nl.selsaren.pubble.core_ui.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame around a horizontally scrolling child inside a ViewPager2 (the onboarding slides' tab
 * pager): it holds the child; the bindings look it up by its id.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
