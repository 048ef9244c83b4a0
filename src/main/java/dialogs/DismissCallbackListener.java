package dialogs;

import functions.DismissAction;

import android.content.DialogInterface;

/**
 * Runs the callback on every dismissal of the dialog, whatever caused it.
 */
public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final DismissAction callback;

    public DismissCallbackListener(DismissAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.invoke();
    }
}
