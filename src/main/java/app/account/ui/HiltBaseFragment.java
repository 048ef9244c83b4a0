/*
 * Hilt base class for the account fragment. It lazily creates the fragment component, wraps the
 * context and layout inflater in a Hilt context wrapper, and supplies Hilt's default view model
 * factory. It also performs member injection when the fragment is first attached. Both onAttach
 * overloads run the same steps, and the injected flag limits injection to one run per instance.
 * Injection casts this to AccountFragment, so any other subclass throws ClassCastException on
 * attach.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import nl.selsaren.pubble.account.ui.AccountFragment;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds the FragmentGetContextFix result read with the wrapper; getContext uses it to decide
     * whether to keep returning the wrapper once the base context is gone.
     */
    public boolean contextChecked;
    public boolean injected = false;

    public FragmentContextWrapper contextWrapper;

    public HiltBaseFragment() {}

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is built once per instance and kept across detach, and the fix flag is read
        // in the same step so the two stay paired.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // After detach super.getContext() is null; unless the flag is set, null is returned,
        // otherwise the wrapper built earlier comes back.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }

        initComponentContext();
        return contextWrapper;

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, since one fragment instance
        // must stay with a single activity.
        Preconditions.checkState(
                this.contextWrapper == null
                        || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();

        if (!this.injected) {
            this.injected = true;
            ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!this.injected) {
            this.injected = true;
            ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) this);
        }
    }
}
