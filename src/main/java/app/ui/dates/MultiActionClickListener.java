/*
 * Dispatches a click to one of three actions chosen by kind, casting the payload and callback to
 * the types that kind expects. Kind 0 empties a keyword text input and passes null to the keyword
 * updater. Kind 1 reports an article's issue-icon click through the advertisement adapter's
 * listener. Any other kind hands a newspaper to an action callback.
 */
package app.ui.dates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ads.adapter.WebAdvertisementAdapter;
import app.config.ArticleData;
import app.config.Newspaper;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object callback;
    /**
     * Arguments come in the order payload, kind, callback. If the kind does not match the objects,
     * the click throws a ClassCastException.
     */
    public MultiActionClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.callback = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TextInputLayout textInputLayout = (TextInputLayout) this.payload;
                Intrinsics.checkNotNullParameter(textInputLayout, "$this_setUpKeywordSearchInput");
                Function1 function1 = (Function1) this.callback;
                Intrinsics.checkNotNullParameter(function1, "$updateKeyword");
                TextView editText = textInputLayout.getEditText();
                // The input may have no edit text, but the keyword is reset to null either way.
                if (editText != null) {
                    editText.setText((CharSequence) null);
                }
                function1.invoke((Object) null);
                return;
            case 1:
                WebAdvertisementAdapter webAdvertisementAdapter = (WebAdvertisementAdapter) this.payload;
                Intrinsics.checkNotNullParameter(webAdvertisementAdapter, "this$0");
                ArticleData articleData = (ArticleData) this.callback;
                Intrinsics.checkNotNullParameter(articleData, "$data");
                // The adapter's listener is looked up at click time rather than captured at
                // construction.
                webAdvertisementAdapter.getOnIssueIconClicked().invoke(articleData);
                return;
            default:
                Function1 function12 = (Function1) this.callback;
                Intrinsics.checkNotNullParameter(function12, "$onActionTriggered");
                Newspaper newspaper = (Newspaper) this.payload;
                Intrinsics.checkNotNullParameter(newspaper, "$newspaper");
                function12.invoke(newspaper);
                return;
        }
    }

    /**
     * Fixes kind at 2, so the click always takes the newspaper branch.
     */
    public MultiActionClickListener(Function1 function1, Newspaper newspaper) {
        this.kind = 2;
        this.callback = function1;
        this.payload = newspaper;
    }
}
