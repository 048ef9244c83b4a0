package injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.solrolio.ui.reader.NewspaperReaderFragment;

import q7.h_2;

import A7.Preconditions;

/**
 * Fragment base that wraps its context for the component and injects the reader fragment once on
 * attach.
 */
public abstract class HiltFragment extends Fragment implements t7.b_2 {

    public boolean injected = false;
    public h_2 componentContext;
    public boolean contextInitialized;
    public volatile q7.f_2 componentManager;
    public final Object componentLock = new Object();

    public HiltFragment() {}

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        // Cloned with the wrapped context so inflated views see the component context.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }

    public final void ensureContext() {
        // The wrapper is built once and reused on later calls.
        if (componentContext == null) {
            Context context = super.h();
            componentContext = new h_2(context, this);
            contextInitialized = m7.a_2.a(super.h());
        }
    }

    @Override
    public final Object e() {
        // Double-checked creation. The volatile field makes the unlocked read see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new q7.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final Context h() {
        // Before attach, with no wrapper made yet, this returns null instead of building one.
        if (super.h() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final u0_2.b_2 i() {
        return p7.a_2.a(this, super.i());
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        h_2 contextWrapper = componentContext;
        // A fragment reattached to a different activity fails here.
        Preconditions.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The flag limits injection to once, since both attach callbacks can run. The cast
        // requires a NewspaperReaderFragment subclass.
        if (!injected) {
            injected = true;
            ((FragmentInjector) e())
                    .inject((NewspaperReaderFragment) this);
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) e())
                    .inject((NewspaperReaderFragment) this);
        }
    }

    public HiltFragment(int i) {
        super(i);
    }


}
