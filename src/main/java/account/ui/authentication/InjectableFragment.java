package account.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;

public abstract class InjectableFragment extends Fragment implements t7.b_2 {
    /**
     * volatile lets the unlocked null check in e() see a fully built manager.
     */
    public volatile q7.f_2 componentManager;
    /**
     * Both y and z can lead to injection; this flag limits it to one run.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public q7.h_2 componentContext;
    public boolean usesHiltContext;

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Created once; later calls keep the first wrapped context.
            componentContext = new q7.h_2(super.h(), this);
            usesHiltContext = m7.a_2.a(super.h());
        }
    }

    public InjectableFragment() {}

    @Override
    public final Context h() {
        // Returns null only when there is no base context and usesHiltContext is false.
        if (super.h() == null && !usesHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.F(savedInstanceState);
        // Every call wraps the inflater in a new q7.h_2.
        return superInflater.cloneInContext(new q7.h_2(superInflater, this));
    }

    @Override
    public final u0_2.b_2 i() {
        return p7.a_2.a(this, super.i());
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        q7.h_2 componentContext = this.componentContext;
        // Checked before initComponentContext, so on a first attach a7Check receives null.
        a7Check(componentContext, activity);
        initComponentContext();
        if (!injected) {
            // Set before injecting, so an exception thrown during injection does not cause a
            // second attempt.
            injected = true;
            ((AuthFragmentInjector) e()).injectFragment(
                    (AuthenticationFragment) this);
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((AuthFragmentInjector) e()).injectFragment(
                    (AuthenticationFragment) this);
        }
    }

    @Override
    public final Object e() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new q7.f_2(this);
                }
            }
        }
        return componentManager.e();
    }
}
