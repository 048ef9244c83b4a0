/*
 * Turns a Kotlin Function0 into a DialogInterface dismiss listener; each onDismiss call invokes
 * the stored callback and leaves the dialog argument unused.
 */
package dialogs;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class DismissNotifyListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissNotifyListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.invoke();
    }
}
