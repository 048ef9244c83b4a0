/*
 * Adapts a Kotlin no-argument function to a dialog dismiss listener, invoking it on each dismiss
 * and ignoring which dialog fired.
 */
package dialogs;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.invoke();
    }
}
