package app.ui.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Preconditions;
import app.components.GeneratedComponentOwner;
import app.contextfix.ContextFixCheck;
import app.injection.ComponentManager;
import app.injection.HiltContextWrapper;
import app.viewmodel.ViewModelFactories;

/**
 * Base for ImageViewerFragment only. It passes a fixed id to the Fragment constructor, and
 * onAttach casts this to ImageViewerFragment, which throws ClassCastException for any other
 * subclass.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentContext;
    public boolean contextInjected;
    public volatile ComponentManager generatedComponentHolder;
    public final Object componentLock;
    public boolean injected;

    public HiltFragment() {
        super(2131558548);
        this.componentLock = new Object();
        this.contextInjected = false;
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component-aware context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Created once and then reused, even if the base context later differs.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = ContextFixCheck.isDisabled(super.getContext());
        }
    }

    @Override // app.components.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so exactly one ComponentManager exists. The
        // outer check avoids taking the lock after the first call.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while unattached unless the check during initialization set
        // contextInjected. Once initialized, it always returns the same wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Marks the super-call requirement as met without invoking the superclass method.
        this.mCalled = true;
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // Reattaching to a different activity is rejected, because the cached wrapper belongs to
        // the first one.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Guards against running the injection step twice when both onAttach overloads are called.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageViewerComponent component = (ImageViewerComponent) generatedComponent();
        ImageViewerFragment fragment = (ImageViewerFragment) this;
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageViewerComponent component = (ImageViewerComponent) generatedComponent();
        ImageViewerFragment fragment = (ImageViewerFragment) this;
        component.getClass();
    }
}
