/*
 * Dialog button handler that asks the fragment's view model to toggle the download of the
 * newspaper captured when the dialog was built, always passing true as the second argument. The
 * dialog and the button index are ignored.
 */
package solrolio.ui;

import app.config.Newspaper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.content.DialogInterface;

import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

public final class NewspaperActionClickListener implements DialogInterface.OnClickListener {

    public final SolroLioFragment fragment;
    public final Newspaper newspaper;

    public NewspaperActionClickListener(SolroLioFragment fragment, Newspaper newspaper) {
        this.fragment = fragment;
        this.newspaper = newspaper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        KProperty[] properties = SolroLioFragment.delegatedProperties;
        SolroLioFragment fragment = this.fragment;
        // These checks fail at click time if the captured fragment or newspaper is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Newspaper newspaper = this.newspaper;
        Intrinsics.checkNotNullParameter(newspaper, "$newspaper");
        fragment.getSolroLioViewModel().toggleDownload(newspaper, true);
    }
}
