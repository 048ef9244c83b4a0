/*
 * Function0 whose invoke picks one of four actions by kind and applies it to value. Kinds 0 to 2
 * cast value to a specific fragment, and any other kind treats value as a Function0. A mismatched
 * value type fails with ClassCastException. Kind 2 returns a view binding and the others return
 * Unit.
 */
package app.fragment.callbacks;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.progress.ProgressErrorBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.bootstrap.ui.BootstrapFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;

import uistate.AlertDialogState;

import kotlin.Unit;

public final class FragmentActionWrapper implements Function0 {
    // selects which action this wrapper performs
    public final int kind;
    public final Object value;

    public FragmentActionWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object target = this.value;
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] properties = DeleteAccountFragment.bindingPropertyRefs;
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) target;
                // Throws when the fragment is null, before any view-model access.
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                // Replaces the logout state with an AlertDialogState built from null and false;
                // observers of that state react to the new value.
                deleteAccountFragment.getAccountViewModel().mutableLogoutState.setValue(new AlertDialogState<>(null, false));
                return Unit.INSTANCE;
            }
            case 1: {
                KProperty<Object>[] properties = ArticleFragment2.delegates;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) target;
                Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
                articleFragment2.getArticleViewModel().saveArticle();
                return Unit.INSTANCE;
            }
            case 2: {
                KProperty<Object>[] properties = BootstrapFragment.propertyReferences;
                BootstrapFragment bootstrapFragment = (BootstrapFragment) target;
                Intrinsics.checkNotNullParameter(bootstrapFragment, "this$0");
                View currentView = bootstrapFragment.requireView();
                // id of the first required child view that could not be found
                int missingId = 2131362040;
                CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(currentView, 2131362040);
                if (indicator != null) {
                    missingId = 2131362134;
                    ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(currentView, 2131362134);
                    if (errorView != null) {
                        // The root view is cast to FrameLayout, so a differently typed root throws
                        // ClassCastException here.
                        return new ProgressErrorBinding((FrameLayout) currentView, indicator, errorView);
                    }
                }
                String resourceName = currentView.getResources().getResourceName(missingId);
                // Fails with the resource name of the first missing child instead of returning a
                // partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Function0 action = (Function0) target;
                // A null value is allowed here; the action is skipped and Unit is still returned.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
