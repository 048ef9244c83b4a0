package dialogs;

import functions.DismissAction;

import android.content.DialogInterface;

/**
 * Invokes the callback once for each dismissal the dialog reports.
 */
public final class DismissNotifyListener implements DialogInterface.OnDismissListener {
    public final DismissAction callback;

    public DismissNotifyListener(DismissAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.invoke();
    }
}
