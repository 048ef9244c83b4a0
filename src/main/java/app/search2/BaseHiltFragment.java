/*
 * Base fragment that hooks a SearchFragment into Hilt injection. It wraps the host context in a
 * component-bearing ContextWrapper, builds the fragment component lazily, and injects exactly once
 * when attached. getContext and the layout inflater both hand out that wrapper, so lookups and
 * inflated views see the component. The Activity overload of onAttach also checks that an instance
 * is not re-attached to a different activity.
 */
package app.search2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import nl.selsaren.pubble.search.ui.SearchFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context that carries the fragment component; null until
     * ensureComponentManager runs with a context present.
     */
    public ContextWrapper componentManager;

    /**
     * True when Hilt's getContext fix is turned off; getContext then keeps returning the wrapper
     * even after super.getContext() has gone null.
     */
    public boolean hasComponentContext;
    /**
     * Volatile, so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, and this flag keeps injection to a single
     * pass.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int i2) {
        super(i2);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the wrapper as their context, not the raw host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created only once; a later attach keeps the first wrapper, which is why
            // onAttach(Activity) checks that the activity has not changed.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the first test skips the lock once the manager exists, and the
        // second stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Detached with the fix on: returns null, as a plain Fragment would, instead of the old
        // wrapper.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view model factory, with the fragment's own default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Passes on first attach, when there is no wrapper yet, or when the earlier wrapper
        // belongs to this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            // The flag is set before injecting; the component is cast to ArticleViewModel2 and
            // this to SearchFragment, so any other subclass fails with ClassCastException here.
            this.injected = true;
            ((ArticleViewModel2) generatedComponent()).inject((SearchFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            // Same one-time injection as the Activity overload, but without the check for a
            // changed activity.
            this.injected = true;
            ((ArticleViewModel2) generatedComponent()).inject((SearchFragment) this);
        }
    }
}
