/*
 * Sets up a Hilt component for a fragment and gives it a context tied to that component. The first
 * attach, through either onAttach overload, builds the context wrapper and then resolves the
 * component; the injected flag makes sure that happens only once. After that, getContext and the
 * layout inflater both hand out the wrapped context. The component manager is created lazily on a
 * volatile field, guarded by componentLock.
 */
package app.consent.pubble;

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


/**
 * Base for PubbleConsentFragment that sets up its component and wraps its context and inflater.
 */
public abstract class PubbleConsentHiltBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean usesGetContextFix;

    public volatile FragmentComponentManager generatedComponent;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching again to a different activity fails this check, so the fragment must not be
        // retained across activity recreation.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // the component is resolved once on first attach; the fragment has no injected fields
            generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that is bound to it, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        // The wrapper is built only on the first call, and later calls keep that first context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // When this flag is true, getContext keeps returning the wrapper even after the
            // fragment is detached.
            this.usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the lock stops two threads from each creating one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models get their dependencies
        // from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null like a plain Fragment unless the flag set in
        // initComponentManager says otherwise.
        if (super.getContext() == null && !this.usesGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    public PubbleConsentHiltBase() {
    }

    public PubbleConsentHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
