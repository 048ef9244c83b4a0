package app.search2;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import K7.Function1;
import L7.Intrinsics;
import S7.KProperty;
import keyboard.KeyboardHelper;
import uistate.LoadState;
import x7.Unit;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;

/**
 * One callback class serves three fragments. `kind` 0 expects a SearchFragment and a String, 1 a
 * FullscreenWebViewFragment, and any other value a PubbleConsentFragment and Unit.
 */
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
                String str = (String) obj;
                KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) currentFragment;
                Intrinsics.f("this$0", searchFragment);
                Intrinsics.f("it", str);
                TextInputEditText textInputEditText = searchFragment.getBinding().searchEditText;
                // The text is set first and the search then reads it back from the field, so the
                // query is whatever the field holds after setText.
                textInputEditText.setText(str);
                textInputEditText.clearFocus();
                searchFragment.getViewModel().search(String.valueOf(textInputEditText.getText()));
                // The keyboard is hidden last. requireContext throws if the fragment is detached
                // by then.
                KeyboardHelper.hideKeyboard(searchFragment.requireContext(), textInputEditText);
                return Unit.a;
            case 1:
                String str2 = (String) obj;
                KProperty<Object>[] kPropertyArr2 = FullscreenWebViewFragment.bindingDelegates;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) currentFragment;
                Intrinsics.f("this$0", fullscreenWebViewFragment);
                // The incoming string is ignored, and every call marks the state as Success.
                fullscreenWebViewFragment.getViewModel().setState(new LoadState.Success(Unit.a));
                unit = Unit.a;
                return unit;
            default:
                Unit it = (Unit) obj;
                KProperty<Object>[] kPropertyArr3 = PubbleConsentFragment.delegatedProperties;
                PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) currentFragment;
                Intrinsics.f("this$0", pubbleConsentFragment);
                Intrinsics.f("<unused var>", it);
                // This finishes the whole host activity, not only this fragment.
                pubbleConsentFragment.requireActivity().finish();
                unit = Unit.a;
                return unit;
        }
    }
}
