/*
 * Submits the text field's contents as a search keyword when the keyboard's search action fires.
 * It reports the event as handled only then, so other editor actions keep their default behavior.
 */
package app.ui.dates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import search.SearchKeywordFunction;

import android.view.KeyEvent;
import android.widget.TextView;

public final class KeywordSearchActionListener implements TextView.OnEditorActionListener {
    public final Function1 keywordUpdater;
    public KeywordSearchActionListener(SearchKeywordFunction searchKeywordFunction) {
        this.keywordUpdater = searchKeywordFunction;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Function1 function1 = this.keywordUpdater;
        Intrinsics.checkNotNullParameter(function1, "$updateKeyword");
        // 3 is the IME search action
        boolean z = i == 3;
        if (z) {
            // The text is copied to a plain string when it is submitted.
            function1.invoke(textView.getText().toString());
        }
        return z;
    }
}
