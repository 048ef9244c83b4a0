package app.article.observers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0_2;

import t0.e_2;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;

/**
 * Uses the same one-time component and attach logic as GeneratedFragment, for
 * FontScaleDialogFragment.
 */
public abstract class GeneratedActivity extends e_2 implements t7.b_2 {
    public volatile q7.f_2 componentManager;
    public q7.h_2 contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedActivity() {
        // layout resource of the dialog
        super(2131558470);
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new q7.h_2(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field makes the unlocked read safe to trust once it
        // is non-null, and the lock stops duplicate managers.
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
        // With no host context and the flag unset, null is returned instead of wrapping a null
        // context.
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
        // Fails if this was previously attached to a different activity, because the existing
        // wrapper keeps the first one.
        A7.a_2.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Set before the component lookup, so a repeat attach through either overload skips
            // it.
            this.injected = true;
            // Both casts throw ClassCastException unless the component is an AppModule and this
            // object is a FontScaleDialogFragment.
            AppModule appModule = (AppModule) e();
            FontScaleDialogFragment fontScaleDialogFragment = (FontScaleDialogFragment) this;
            appModule.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            AppModule appModule = (AppModule) e();
            FontScaleDialogFragment fontScaleDialogFragment = (FontScaleDialogFragment) this;
            appModule.getClass();
        }
    }
}
