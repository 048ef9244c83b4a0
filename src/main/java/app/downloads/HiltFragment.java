/*
 * Wraps the fragment's context and layout inflater so that lookups go through Hilt's fragment
 * component. It builds that component lazily and injects the downloads fragment on first attach.
 * Each attach sets up the context wrapper before asking for the component, and the injected flag
 * limits injection to one run per instance. The wrapper is built from the first base context and
 * reused afterwards, and every subclass must be a DownloadsOverviewFragment, because injection
 * casts this to that type.
 */
package app.downloads;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

/**
 * Base fragment that wraps the fragment's context for Hilt and injects the
 * {@link DownloadsOverviewFragment} once it is attached.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Monitor used only by generatedComponent() so that the holder is built once.
     */
    public final Object componentLock;
    public ContextWrapper componentManager;
    /**
     * The field is volatile, so the double-checked creation in generatedComponent() hands other threads a fully
     * built holder.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean disableGetContext;
    /**
     * Set before inject runs, so each instance is injected at most once even when both onAttach
     * overloads run for the same attach.
     */
    public boolean injected;

    public HiltFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with Hilt's wrapper context lets views inflated by this fragment
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The body runs only while componentManager is null, so later calls keep the first wrapper and
     * flag even if the base context changes.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context the fragment is detached, so it reports null unless the context fix
        // is disabled, in which case it falls through to the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A later attach to a different activity fails with IllegalStateException, because the
        // kept wrapper still points at the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((DownloadsOverviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((DownloadsOverviewFragment) this);
        }
    }
}
