/*
 * Base for the grid fragment that wraps its context in a component-aware wrapper, builds its
 * component on first demand and injects the fragment once on attach. ensureComponentContext
 * creates the wrapper lazily, and getContext reuses it. generatedComponent creates the component
 * manager once under a lock. Injection casts the component to GridFragmentInjector and this to
 * GridFragment, so a subclass other than GridFragment fails there with a ClassCastException.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import nl.selsaren.pubble.grid.ui.GridFragment;

/**
 * Base of {@link GridFragment} that provides its component context and injects it when attached.
 */

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * When true, getContext returns the wrapper even after the base context has become null.
     */
    public boolean contextFixNeeded;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Stops a second inject when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component-aware wrapper, so views inflated by this
        // fragment see the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only the first call creates the wrapper, and later calls keep it; onAttach relies on this to
     * compare the stored wrapper's activity with a new one.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each building one.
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
        if (super.getContext() == null && !this.contextFixNeeded) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext2 = this.componentContext;
        // A reattach to a different activity would leave the wrapper bound to the old one, so the
        // check fails instead of going on.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((GridFragmentInjector) generatedComponent()).inject((GridFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((GridFragmentInjector) generatedComponent()).inject((GridFragment) this);
        }
    }

    public InjectableFragment() {
    }

    public InjectableFragment(int i) {
        super(i);
    }
}
