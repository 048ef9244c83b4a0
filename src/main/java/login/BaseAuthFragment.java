/*
 * Connects the login fragment to Hilt's fragment component. Attaching by either onAttach overload
 * wraps the host context in a component-aware wrapper, then casts the component once to
 * LoginFragmentInjector. getContext and the layout inflater hand out that wrapper, and the default
 * ViewModel factory is Hilt's. The component is built on its first request and shared by every
 * later call.
 */
package login;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.account.ui.login.LoginFragment;

public abstract class BaseAuthFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * The wrapped context that getContext returns; it stays null until injectIfNeeded first runs
     * while the fragment is attached.
     */
    public ContextWrapper componentManager;

    public boolean hasContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent sees a fully built
     * manager without taking the lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component cast runs only once per fragment
     * instance.
     */
    public boolean injected = false;

    public BaseAuthFragment() {
        super();
    }

    public BaseAuthFragment(int n) {
        super(n);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets views inflated for this fragment reach its component
        // through their context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper; later calls keep it, and onAttach compares
        // against it.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.fragmentComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context, getContext returns null unless the flag read at first injection
        // is set, in which case the earlier wrapper still comes back.
        if (super.getContext() == null) {
            if (!this.hasContext) {
                return null;
            }
        }
        this.injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's own default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A repeated attach must land on the same activity the wrapper was made for, so a fragment
        // retained across activities fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Injection has no members here; only the component type is checked.
            LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }

}
