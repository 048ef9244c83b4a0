/*
 * Click listener whose branch is picked by kind, with target cast per branch. Kind 0 runs a retry
 * function and kind 1 dismisses an AlertDialog. Any other kind triggers back handling on the
 * activity that hosts an ArticleFragment2. The clicked view is never read.
 */
package app.feed.viewholder;

import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import article.ArticleFragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class BackOrRetryClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match kind: a Function0 for 0, an AlertDialog for 1, an ArticleFragment2 otherwise.
     */
    public final Object target;

    public BackOrRetryClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Function0 retryAction = (Function0) obj;
                Intrinsics.checkNotNullParameter(retryAction, "$retry");
                retryAction.invoke();
                return;
            case 1:
                AlertDialog dialog = (AlertDialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            default:
                KProperty<Object>[] articleProperties = ArticleFragment2.bindingProperties;
                Fragment articleFragment2 = (ArticleFragment2) obj;
                Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                articleFragment2.requireActivity().onBackPressed();
                return;
        }
    }
}
