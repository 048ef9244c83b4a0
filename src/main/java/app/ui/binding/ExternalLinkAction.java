/*
 * Function that, given a URL, wires the image link dialog to it. The image gets an accessibility
 * description and a click listener and is enabled; the link label shows the URL, gets its own
 * listener and is made visible. Both listeners pass the same URL to the stored navigation
 * function, and the result is Unit.
 */
package app.ui.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;

public final class ExternalLinkAction implements Function1 {
    public final ImageLinkDialogFragment fragment;
    public final Function1 navigateToExternalContent;

    public ExternalLinkAction(ImageLinkDialogFragment imageLinkDialogFragment, TextConsumer textConsumer) {
        this.fragment = imageLinkDialogFragment;
        // Stored as Function1 but always a TextConsumer, since this constructor is the only place
        // the final field is set; that is why the cast when building the label listener cannot
        // fail.
        this.navigateToExternalContent = textConsumer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        KProperty<Object>[] kPropertyArr = ImageLinkDialogFragment.propertyDelegates;
        ImageLinkDialogFragment imageLinkDialogFragment = fragment;
        Intrinsics.checkNotNullParameter(imageLinkDialogFragment, "this$0");
        Function1 function1 = navigateToExternalContent;
        Intrinsics.checkNotNullParameter(function1, "$navigateToExternalContent");
        Intrinsics.checkNotNullParameter(str, "url");
        View image = imageLinkDialogFragment.getBinding().image;
        image.setContentDescription(image.getResources().getString(R.string.accessibility_image_link));
        image.setOnClickListener(new ClickDispatcher(0, function1, str));
        // The image is enabled only after its description and click listener are set.
        image.setEnabled(true);
        MaterialTextView textView = imageLinkDialogFragment.getBinding().linkTextLabel;
        textView.setText(str);
        textView.setOnClickListener(new ExternalLinkClickListener((TextConsumer) function1, str));
        // The text is shown only after its text and listener are set.
        textView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
