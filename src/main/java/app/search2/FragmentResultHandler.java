/*
 * Callback of one argument whose integer kind picks what happens on the fragment it holds. Kind 0
 * takes a chosen keyword, writes it into the search field and starts a search. Kind 1 marks the
 * fullscreen web view as loaded. Any other kind finishes the consent screen's host activity. Every
 * branch returns Unit, and the argument must have the type that branch casts it to.
 */
package app.search2;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import keyboard.KeyboardHelper;
import uistate.LoadState;
import kotlin.Unit;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;

public final class FragmentResultHandler implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public FragmentResultHandler(int options, Fragment fragment) {
        this.kind = options;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        Fragment currentFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A null or non-String argument fails here, before any UI is touched.
                String str = (String) obj;
                KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) currentFragment;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "it");
                TextInputEditText textInputEditText = searchFragment.getBinding().searchEditText;
                textInputEditText.setText(str);
                textInputEditText.clearFocus();
                // The search uses the text read back from the field, which is the keyword just
                // written; String.valueOf turns the Editable into a String.
                searchFragment.getViewModel().search(String.valueOf(textInputEditText.getText()));
                // The keyboard is hidden after the search starts, using the edit text as the focus
                // anchor.
                KeyboardHelper.hideKeyboard(searchFragment.requireContext(), textInputEditText);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                KProperty<Object>[] kPropertyArr2 = FullscreenWebViewFragment.bindingDelegates;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) currentFragment;
                Intrinsics.checkNotNullParameter(fullscreenWebViewFragment, "this$0");
                // The string argument is never read; any call sets the state to Success carrying
                // Unit.
                fullscreenWebViewFragment.getViewModel().setState(new LoadState.Success(Unit.INSTANCE));
                unit = Unit.INSTANCE;
                return unit;
            default:
                Unit it = (Unit) obj;
                KProperty<Object>[] kPropertyArr3 = PubbleConsentFragment.delegatedProperties;
                PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) currentFragment;
                Intrinsics.checkNotNullParameter(pubbleConsentFragment, "this$0");
                // The Unit argument is only null-checked.
                Intrinsics.checkNotNullParameter(it, "<unused var>");
                // Finishes the whole host activity rather than popping this fragment.
                pubbleConsentFragment.requireActivity().finish();
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
