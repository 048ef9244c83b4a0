/*
 * Hilt-style base for the register fragment: it wraps the fragment's context and layout inflater
 * in a component context wrapper, builds the fragment component lazily, and fetches it once on
 * attach. Attaching must come first, because ensureInjected wraps super.getContext() and keeps
 * that first wrapper for the fragment's lifetime. getContext, onGetLayoutInflater and both
 * onAttach overloads all depend on that wrapper, while the component manager is created on first
 * use under componentLock and shared by later calls.
 */
package account.register;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseRegisterFragment
extends Fragment
implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the first attached context; ensureInjected sets it once and never replaces
     * it.
     */
    public ContextWrapper injectedContext;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component fetch across both onAttach overloads.
     */
    public boolean injectionDone = false;

    public BaseRegisterFragment() {
    }

    public BaseRegisterFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated for this fragment see the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, and the wrapper is then returned
        // only if contextReady was set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureInjected();
        return this.injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.injectedContext;
        // Rejects a second attach to a different activity; a first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjected();
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so both overloads can run for one attach, and the flag limits the fetch to the
        // first. The cast requires the subclass to be RegisterFragment.
        if (!this.injectionDone) {
            this.injectionDone = true;
            RegisterFragmentInjector injector = (RegisterFragmentInjector) this.generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureInjected();
        if (!this.injectionDone) {
            this.injectionDone = true;
            RegisterFragmentInjector injector = (RegisterFragmentInjector) this.generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    public final void ensureInjected() {
        if (this.injectedContext == null) {
            this.injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it stops two threads from creating separate managers.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

}
