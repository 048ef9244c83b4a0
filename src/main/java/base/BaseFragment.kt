package base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * The fragment base of the feature screens: it inflates [layoutRes] and holds the fragment's
 * component, so that view models come from the app's factories. Its subclasses have no injected
 * members.
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes), GeneratedComponentManager<Any> {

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
