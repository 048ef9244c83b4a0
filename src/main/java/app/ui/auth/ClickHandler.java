/*
 * One click listener serves two kinds of owner, chosen by kind at construction. For kind 0 the
 * owner is an ItemViewHolder and the payload a ListItem, which is handed to the holder's listener.
 * For any other kind the owner is an AuthenticationFragment and the payload an
 * AuthenticationState, and the click starts login. Owner and payload are stored as Object and cast
 * only in onClick, so a mismatch with kind fails there with a ClassCastException.
 */
package app.ui.auth;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.view.View;

import items.ListItem;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationState;
import nl.selsaren.pubble.domain.exceptions.AuthExceptions;

import app.podcast.intent.IntentProvider;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        // kind 0 forwards an item click to its holder; any other kind is the login button of AuthenticationFragment
        switch (kind) {
            case 0:
                ItemViewHolder holder = (ItemViewHolder) owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ListItem item = (ListItem) payload;
                Intrinsics.checkNotNull(item);
                holder.listener.onItemSelected(item);
                return;
            default:
                KProperty<Object>[] delegates = AuthenticationFragment.propertyDelegates;
                AuthenticationFragment fragment = (AuthenticationFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AuthenticationState state = (AuthenticationState) payload;
                Intrinsics.checkNotNullParameter(state, "$state");
                // 0: email/password login screen, 1: OAuth flow
                int ordinal = state.getData().getAuthenticationType().ordinal();
                if (ordinal != 0) {
                    // Any ordinal beyond the two handled types ends in
                    // NoWhenBranchMatchedException rather than being ignored.
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    IntentProvider provider = fragment.getOAuthFlowProvider();
                    if (provider == null) {
                        // The Kotlin helper always throws UninitializedPropertyAccessException;
                        // the throw null after it only marks the branch as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("oAuthFlowProvider");
                        throw null;
                    }
                    // The intent is built only to test that OAuth is available; the view model is
                    // then asked to launch the flow, and a null intent shows
                    // AuthenticateNotAuthorized instead.
                    if (provider.createIntent() != null) {
                        fragment.getAuthenticationViewModel().launchOAuthFlow();
                        return;
                    } else {
                        fragment.showError(new AuthExceptions.AuthenticateNotAuthorized("TODO OAuthFlowProvider didn't create an Intent, is OAuth supported?"));
                        return;
                    }
                } else {
                    // Navigates with an empty Bundle and no navigation options.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(nl.selsaren.pubble.account.R.id.authFragment_to_emailPasswordLoginFragment, new Bundle(), null);
                    return;
                }
        }
    }
}
