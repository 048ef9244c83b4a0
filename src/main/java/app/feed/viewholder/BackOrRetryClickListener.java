package app.feed.viewholder;

import L7.k;
import S7.j_2;
import article.ArticleFragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A kind of 0 runs a retry action and 1 dismisses a dialog. Any other value calls onBackPressed
 * for the article screen. The target must match the kind, or the cast throws.
 */
public final class BackOrRetryClickListener implements View.OnClickListener {
    public final int kind;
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
                K7.a_2 retryAction = (K7.a_2) obj;
                k.f("$retry", retryAction);
                retryAction.e();
                return;
            case 1:
                j.v_2 dialog = (androidx.appcompat.app.b_2) obj;
                k.f("$this_apply", dialog);
                dialog.dismiss();
                return;
            default:
                j_2<Object>[] articleProperties = ArticleFragment2.bindingProperties;
                Fragment articleFragment2 = (ArticleFragment2) obj;
                k.f("this$0", articleFragment2);
                articleFragment2.R().onBackPressed();
                return;
        }
    }
}
