package app.fragment.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;

/**
 * Base for DeleteAccountFragment that sets up its component and wraps its context and inflater.
 */
public abstract class DeleteAccountHiltBase extends Fragment implements t7.b_2 {
    public q7.h_2 componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean usesGetContextFix;

    public volatile q7.f_2 generatedComponent;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        q7.h_2 contextWrapper = this.componentContext;
        // Rejects reattaching to a different activity, since the wrapper created on first attach
        // keeps the original context.
        A7.a_2.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Guards against injecting twice when both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            // the component is resolved once on first attach
            DatedTeaserHolder component = (DatedTeaserHolder) e();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from the inflater and this fragment, not the host's
        // context.
        return inflater.cloneInContext(new q7.h_2(inflater, this));
    }

    public final void initComponentManager() {
        // Built once. Repeated attaches reuse the first wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new q7.h_2(context, this);
            this.usesGetContextFix = m7.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            DatedTeaserHolder component = (DatedTeaserHolder) e();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking relies on the field being volatile so the instance built under
        // the lock is published safely.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new q7.f_2(this);
                }
            }
        }
        return this.generatedComponent.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the recorded flag allows it. Otherwise callers
        // always get the wrapper, never the raw base context.
        if (super.getContext() == null && !this.usesGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    public DeleteAccountHiltBase() {
    }

    public DeleteAccountHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
