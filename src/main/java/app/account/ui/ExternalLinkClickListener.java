/*
 * Opens the URL of a captured account link in a custom tab when the bound view is clicked, using
 * the fragment's context at click time.
 */
package app.account.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.account.model.AccountLink;
import app.extensions.UiUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;

public final class ExternalLinkClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final AccountLink data;

    public ExternalLinkClickListener(AccountFragment fragment, AccountLink data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        KProperty<Object>[] $$delegatedProperties = AccountFragment.bindingProperties;
        AccountFragment this_with = fragment;
        Intrinsics.checkNotNullParameter(this_with, "this$0");
        AccountLink cacheInfo = data;
        Intrinsics.checkNotNullParameter(cacheInfo, "$data");
        // The URL is read from the captured link on each click, not at construction.
        String url = cacheInfo.url;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Context contextT = this_with.requireContext();
        // Uri.parse does not validate its input, so a malformed URL still yields a Uri and is
        // handed to openInCustomTab.
        Uri parse = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        UiUtils.openInCustomTab(contextT, parse);
    }
}
