/*
 * Click listener that passes its stored URL to the navigation function on each click, matching
 * what kind 0 of ClickDispatcher does for the image.
 */
package app.ui.binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.view.View;

import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;

public final class ExternalLinkClickListener implements View.OnClickListener {
    public final Function1 navigateToExternalContent;
    public final String url;

    public ExternalLinkClickListener(TextConsumer textConsumer, String str) {
        this.navigateToExternalContent = textConsumer;
        this.url = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = ImageLinkDialogFragment.propertyDelegates;
        Function1 function1 = navigateToExternalContent;
        Intrinsics.checkNotNullParameter(function1, "$navigateToExternalContent");
        String str = url;
        Intrinsics.checkNotNullParameter(str, "$url");
        // Both fields are null-checked here at click time, not in the constructor.
        function1.invoke(str);
    }
}
