package app.fragment.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.account.ui.deleteaccount.AccountDeletedFragment;

/**
 * Base for AccountDeletedFragment that sets up its component and wraps its context and inflater.
 */
public abstract class AccountDeletedHiltBase extends Fragment implements t7.b_2 {
    public q7.h_2 componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean usesGetContextFix;

    public volatile q7.f_2 generatedComponent;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        q7.h_2 contextWrapper = this.componentContext;
        // Attaching again to a different activity is rejected, because the wrapped context
        // captured on first attach would then point at the old one.
        A7.a_2.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads can run for one attach. The flag makes injection happen only
        // once.
        if (!this.injected) {
            this.injected = true;
            // the component is resolved once on first attach
            AccountDeletedComponent component = (AccountDeletedComponent) e();
            AccountDeletedFragment fragment = (AccountDeletedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment receive a context built from the inflater and this
        // fragment instead of the host's plain context.
        return inflater.cloneInContext(new q7.h_2(inflater, this));
    }

    public final void initComponentManager() {
        // Created lazily and only once. Later calls keep the first wrapper even if the base
        // context changes.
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
            AccountDeletedComponent component = (AccountDeletedComponent) e();
            AccountDeletedFragment fragment = (AccountDeletedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to other threads without locking on every call.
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
        // Returns null while detached unless the flag recorded at setup says otherwise. In every
        // other case the wrapper is returned instead of the base context.
        if (super.getContext() == null && !this.usesGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    public AccountDeletedHiltBase() {
    }

    public AccountDeletedHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
