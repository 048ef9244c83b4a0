/*
 * Dialog base class that gives the image link dialog a Hilt component and a context wrapper
 * carrying that component. A single component manager is created lazily under a lock. The wrapper
 * is built on first attach or first getContext and then reused. The inflater and the default view
 * model factory are wrapped so views and view models reach the same component. The attach path
 * runs its component lookup once and casts this to ImageLinkDialogFragment, so only that dialog
 * can use this base.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;

public abstract class HiltImageLinkDialogBase extends DialogFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, created on first need and returned by getContext from then
     * on.
     */
    public ContextWrapper componentContext;
    /**
     * When true, the cached wrapper is still returned after the fragment's own context has become
     * null.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked read in generatedComponent sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Records that the attach-time component lookup has already run.
     */
    public boolean injected;

    public HiltImageLinkDialogBase() {
        this.componentLock = new Object();
        this.contextInjected = false;
        this.injected = false;
    }

    public HiltImageLinkDialogBase(int i) {
        // Passes a content layout id up to DialogFragment; the no-argument constructor passes
        // none.
        super(i);
        this.componentLock = new Object();
        this.contextInjected = false;
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt wrapper as their context through the cloned inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.components.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the first test avoids locking once the manager exists, and the
        // second stops a racing thread from creating another.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Gives null when there is no host context, unless the flag lets the cached wrapper
        // outlive detach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Built only once; a later attach keeps the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply the view models it manages.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Throws IllegalStateException when the dialog is attached again to a different activity
        // than the one the wrapper was built for.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Skips the lookup after the first attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts require the generated component and this dialog to have the named types, or
        // ClassCastException is thrown.
        ImageLinkDialogComponent component = (ImageLinkDialogComponent) generatedComponent();
        ImageLinkDialogFragment fragment = (ImageLinkDialogFragment) this;
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // No same-activity check is made on this path, unlike the Activity overload.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageLinkDialogComponent component = (ImageLinkDialogComponent) generatedComponent();
        ImageLinkDialogFragment fragment = (ImageLinkDialogFragment) this;
        component.getClass();
    }
}
