/*
 * Click handler that parses a fixed URI string and opens it in a custom tab using the clicked
 * view's context, so it needs no reference to the fragment.
 */
package app.account.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.extensions.UiUtils;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;

public final class OpenUriClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        Context contextContext = view.getContext();
        Uri uri = Uri.parse("");
        UiUtils.openInCustomTab(contextContext, uri);
    }
}
