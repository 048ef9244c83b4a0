/*
 * Hilt base fragment for FullscreenWebViewFragment. On attach it wraps the host context in a
 * component context and lazily builds one FragmentComponentManager. It then has the component,
 * cast to FragmentInjector, inject the fragment at most once per instance. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt's wrappers.
 */
package app.fullscreen;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once on the first attach and reused; getContext hands it out.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the cached wrapper after detach instead of null.
     */
    public boolean needsContextFix;
    /**
     * Volatile for the double-checked lock in generatedComponent: a thread that sees a non-null
     * value also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock;
    /**
     * Both onAttach overloads can run for one attach; this flag stops the second one from
     * injecting again.
     */
    public boolean injected;

    public InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    public InjectableFragment(final int layoutResId) {
        super(layoutResId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the component context wrapper instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null, as the framework does, unless needsContextFix is set.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Reattaching to a different activity fails here, because the cached wrapper would point
        // at the old one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // The cast means only FullscreenWebViewFragment instances can use this base; any other
        // subclass throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((FullscreenWebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((FullscreenWebViewFragment) this);
        }
    }
}
