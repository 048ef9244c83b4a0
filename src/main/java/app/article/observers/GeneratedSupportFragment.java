package app.article.observers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0_2;

import base.BaseFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment2;

/**
 * Base for ArticleFragment2. It creates its component lazily and injects through ActivityInjector
 * on the first attach.
 */
public abstract class GeneratedSupportFragment extends BaseFragment implements t7.b_2 {
    public volatile q7.f_2 componentManager;
    public q7.h_2 contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new q7.h_2(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile read avoids locking once the manager exists, and
        // the inner check prevents creating two.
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
        // With no host context and the flag unset, null is returned rather than a wrapper around
        // null.
        if (super.h() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new q7.h_2(super.h(), this);
            this.disableGetContextFix = m7.a_2.a(super.h());
        }
    }

    @Override
    public final u0_2.b_2 i() {
        return p7.a_2.a(this, super.i());
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        q7.h_2 contextWrapper = this.contextWrapper;
        // Attaching to an activity other than the one the existing wrapper holds fails this check.
        A7.a_2.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Set before inject and shared by both attach overloads, so injection happens once.
            this.injected = true;
            ((ActivityInjector) e()).inject((ArticleFragment2) this);
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        // The cast requires the subclass to be ArticleFragment2; any other subclass throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) e()).inject((ArticleFragment2) this);
        }
    }
}
