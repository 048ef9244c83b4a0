package base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * The fragment base of the feature screens: it inflates [layoutRes] (by default the web page
 * layout with its app bar and progress bar) and holds the fragment's component, so that view models
 * come from the app's factories. A screen can put its own toolbar into the app bar
 * ([getCustomToolbarView]) and show the progress bar ([showsProgress]).
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int = R.layout.web_view_layout) : Fragment(layoutRes), GeneratedComponentManager<Any> {

    /**
     * Whether the layout's progress bar is shown.
     */
    open fun showsProgress(): Boolean = false

    /**
     * A toolbar that replaces the one in the layout's app bar; null keeps the layout's own.
     */
    open fun getCustomToolbarView(): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.page_load_progress)?.visibility = if (showsProgress()) View.VISIBLE else View.GONE
        val appBar = view.findViewById<ViewGroup>(R.id.appbar) ?: return
        getCustomToolbarView()?.let { toolbar ->
            (toolbar.parent as? ViewGroup)?.removeView(toolbar)
            for (i in 0 until appBar.childCount) appBar.getChildAt(i).visibility = View.GONE
            appBar.addView(toolbar)
        }
    }

    private var componentContext: ContextWrapper? = null
    private var getContextFixDisabled = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        componentManager?.let { return it.generatedComponent() }
        synchronized(componentLock) {
            val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
            return manager.generatedComponent()
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
    }
}
