/*
 * Base fragment that gives a fragment subclass a Hilt dependency component and a component-aware
 * context. The component manager is created lazily under a lock. The wrapped context is built
 * once, on first attach or first getContext. The attach callbacks fetch the component only on the
 * first attach. Layout inflation and default view model creation go through Hilt, so inflated
 * views and view models see the same component. The attach code casts this to
 * ImageGalleryItemFragment, so the class works only as that fragment's base.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, built lazily; once set, getContext returns it and later
     * attaches reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the cached wrapper even after the fragment's own
     * context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock;
    /**
     * Guards the attach path so the component is fetched once, even though onAttach can run again.
     */
    public boolean injected;

    public HiltFragment() {
        // Passes a content layout id to the Fragment constructor, which inflates that layout in
        // onCreateView.
        super(2131558548);
        this.componentLock = new Object();
        this.contextInjected = false;
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper so views inflated for this fragment can
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Built only once; later calls keep the first wrapper even if the fragment is attached
        // again.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.components.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the inner check keeps two threads from each creating one.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, and after detach unless the fix flag was disabled when the
        // wrapper was built.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models that it manages.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // A second attach to a different activity fails with IllegalStateException, because the
        // cached wrapper would still point at the first activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Later attaches return here, so the component lookup below runs once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts throw ClassCastException unless the component and this fragment have the
        // named types.
        ImageViewerComponent component = (ImageViewerComponent) generatedComponent();
        ImageGalleryItemFragment fragment = (ImageGalleryItemFragment) this;
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not check that the cached wrapper belongs
        // to the new host.
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageViewerComponent component = (ImageViewerComponent) generatedComponent();
        ImageGalleryItemFragment fragment = (ImageGalleryItemFragment) this;
        component.getClass();
    }
}
