package app.ui.binding;

import app.config.NavigationDestination;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;

/**
 * Receives a value for one of two fragments. Type 0 treats it as a URL to open, and any other type
 * treats it as the player title.
 */
public final class TextConsumer implements K7.l_2 {

    public final int type;

    public final Fragment fragment;

    public TextConsumer(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object b(Object value) {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                S7.j_2<Object>[] properties = ImageLinkDialogFragment.$$delegatedProperties;
                ImageLinkDialogFragment imageLinkDialogFragment = (ImageLinkDialogFragment) fragment;
                L7.k.f("this$0", imageLinkDialogFragment);
                // The value must be a String, otherwise the cast throws before anything is posted.
                String url = (String) value;
                L7.k.f("url", url);
                ((NavigationViewModel) imageLinkDialogFragment.navigationViewModelLazy.getValue()).postRoute(new NavigationDestination.ExternalContent(url));
                return x7.r_2.a;
            default:
                S7.j_2<Object>[] properties2 = PlayerFragment.$$delegatedProperties;
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                L7.k.f("this$0", playerFragment);
                // Writes the value straight into the player binding's title view.
                playerFragment.getBinding().titleView.setText((String) value);
                return x7.r_2.a;
        }
    }
}
