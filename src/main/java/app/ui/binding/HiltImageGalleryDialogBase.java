/*
 * Dialog base class that gives the image gallery dialog a Hilt component and a component-aware
 * context. The component manager is created once under a lock and shared by every caller of
 * generatedComponent. The context wrapper is built on first use and reused. Inflation and default
 * view model creation are routed through Hilt so views and view models reach the same component.
 * The first attach marks the instance injected and fetches the component, casting this to
 * ImageGalleryDialogFragment, so only that dialog can extend this class.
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

import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;

public abstract class HiltImageGalleryDialogBase extends DialogFragment implements GeneratedComponentManager {
    /**
     * Lazily built wrapper around the host context, returned by getContext once it exists.
     */
    public ContextWrapper componentContext;
    /**
     * If true, getContext keeps answering with the cached wrapper after the fragment's own context
     * becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile so threads that skip the lock in generatedComponent still see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Ensures the component lookup on attach happens only the first time.
     */
    public boolean injected;

    public HiltImageGalleryDialogBase() {
        this.componentLock = new Object();
        this.contextInjected = false;
        this.injected = false;
    }

    public HiltImageGalleryDialogBase(int i) {
        // Forwards a content layout id to DialogFragment; the no-argument constructor supplies
        // none.
        super(i);
        this.componentLock = new Object();
        this.contextInjected = false;
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper, so views inflated in the dialog resolve
        // through its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.components.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops a second creation by a racing thread.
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
        // Null is returned only when there is no host context and the cached wrapper may not
        // outlive detach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Set once; every later call keeps the first wrapper and flag.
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
        // Re-attaching to another activity throws IllegalStateException, because the cached
        // wrapper is bound to the first one.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Stops repeated attaches from fetching the component again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Throws ClassCastException unless the component and this dialog are the named types.
        ImageGalleryDialogComponent component = (ImageGalleryDialogComponent) generatedComponent();
        ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this;
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // This overload skips the same-activity check done in the Activity version.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageGalleryDialogComponent component = (ImageGalleryDialogComponent) generatedComponent();
        ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this;
        component.getClass();
    }
}
