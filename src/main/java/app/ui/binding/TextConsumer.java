/*
 * Adapts two fragment actions to Kotlin's Function1 so a string can be handed to them. Type 0
 * treats the value as a URL and posts an external-content route through the dialog's
 * NavigationViewModel; any other type writes the value into the player's title view. Both branches
 * return Unit.INSTANCE.
 */
package app.ui.binding;

import app.config.NavigationDestination;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TextConsumer implements Function1 {

    public final int type;

    public final Fragment fragment;

    public TextConsumer(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                KProperty<Object>[] properties = ImageLinkDialogFragment.propertyDelegates;
                ImageLinkDialogFragment imageLinkDialogFragment = (ImageLinkDialogFragment) fragment;
                Intrinsics.checkNotNullParameter(imageLinkDialogFragment, "this$0");
                // The value must be a String or the cast throws ClassCastException;
                // checkNotNullParameter then rejects a null URL.
                String url = (String) value;
                Intrinsics.checkNotNullParameter(url, "url");
                ((NavigationViewModel) imageLinkDialogFragment.navigationViewModelLazy.getValue()).postRoute(new NavigationDestination.ExternalContent(url));
                return Unit.INSTANCE;
            default:
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // Here a null value is not rejected and is passed to setText as is.
                playerFragment.getBinding().title.setText((String) value);
                return Unit.INSTANCE;
        }
    }
}
