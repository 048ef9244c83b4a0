/*
 * Base class for a Hilt-injected AuthenticationFragment. On attach it builds a component context
 * wrapper around the host context, then injects the fragment once through the component, which
 * generatedComponent() creates lazily and shares. getContext(), the layout inflater and the
 * default ViewModel factory all go through that wrapper or component, so they are meant to be used
 * after onAttach. Only an AuthenticationFragment subclass can be attached, because injection casts
 * this to that type.
 */
package account.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared by both onAttach overloads so injection runs at most once per instance.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * When true, getContext() keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean usesHiltContext;

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public InjectableFragment() {}

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it get that wrapper as their context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails with IllegalStateException if a fragment that already has a wrapper is reattached
        // to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            // The flag is set before the cast and injection, so if either throws, a later attach
            // does not retry them.
            injected = true;
            ((AuthFragmentInjector) generatedComponent()).injectFragment(
                    (AuthenticationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((AuthFragmentInjector) generatedComponent()).injectFragment(
                    (AuthenticationFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
