package app.article.observers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.article.ui.ArticleFragment;

/**
 * Base for ArticleFragment. It creates its component once, on demand, and injects it on whichever
 * attach call comes first.
 */
public abstract class GeneratedFragment extends Fragment implements t7.b_2 {
    public volatile q7.f_2 componentManager;
    public q7.h_2 contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedFragment() {}

    public GeneratedFragment(int i) {
        super(i);
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new q7.h_2(inflater, this));
    }

    public final void initializeComponentContext() {
        // Runs once. Later calls keep the first wrapper and the flag read with it, even if the
        // host context has changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new q7.h_2(super.h(), this);
            this.disableGetContextFix = m7.a_2.a(super.h());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new q7.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context h() {
        // With no host context and the flag unset, null is returned rather than a wrapper around a
        // null context.
        if (super.h() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final u0_2.b_2 i() {
        return p7.a_2.a(this, super.i());
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        q7.h_2 contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet, or when its activity is the one attaching now.
        // Reattaching to a different activity fails here.
        A7.a_2.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // inject dependencies only on the first attach
        if (!this.injected) {
            // Set before injecting and shared with z(), so only the first attach path injects.
            this.injected = true;
            ((FragmentInjector) e()).inject((ArticleFragment) this);
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        // This cast means only ArticleFragment may extend this class; any other subclass throws
        // ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) e()).inject((ArticleFragment) this);
        }
    }
}
