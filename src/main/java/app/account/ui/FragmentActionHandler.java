package app.account.ui;

import S7.j_2;
import L7.k;
import app.ui.binding3.MainFragmentBinding;
import app.ui.observers.MarqueeTextUtils;
import c9.n_2;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import android.view.View;
import android.widget.TextView;

/**
 * One-argument callback for three fragments, chosen by kind. 0 navigates from the account screen
 * and 1 toggles the onboarding back button. Any other value shows the mini player's track name.
 */
public final class FragmentActionHandler implements K7.l_2 {
    public final int kind;
    public final Object target;

    public FragmentActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object obj) {
        final int i = this.kind;
        final Object obj2 = this.target;
        switch (i) {
            case 0:
                View view = (View) obj;
                j_2<Object>[] accountProperties = AccountFragment.bindingProperties;
                AccountFragment accountFragment = (AccountFragment) obj2;
                k.f("this$0", accountFragment);
                k.f("it", view);
                // navigation action resource id
                n4.a_2.c(accountFragment).l(new K1.a_2(2131362800));
                return x7.r_2.a;
            case 1:
                Boolean bool = (Boolean) obj;
                j_2<Object>[] onboardingProperties = OnboardingFragment.bindingProperties;
                MainFragmentBinding mainFragmentBinding = (MainFragmentBinding) obj2;
                k.f("$this_with", mainFragmentBinding);
                View view2 = mainFragmentBinding.backButton;
                k.e("backButton", view2);
                // The button is VISIBLE (0) for false and GONE (8) for true. A null Boolean throws
                // NullPointerException on unboxing.
                view2.setVisibility(bool.booleanValue() ^ true ? 0 : 8);
                return x7.r_2.a;
            default:
                final String str = (String) obj;
                j_2<Object>[] playerProperties = MiniPlayerFragment.bindingProperties;
                final MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj2;
                k.f("this$0", miniPlayerFragment);
                // A null string, or one that n_2.N accepts, clears the text instead of starting
                // the marquee.
                if (str == null || n_2.N(str)) {
                    miniPlayerFragment.getBinding().trackName.setText((CharSequence) null);
                    return x7.r_2.a;
                }
                TextView textView = miniPlayerFragment.getBinding().trackName;
                k.e("trackName", textView);
                MarqueeTextUtils.setMarqueeText(textView, str);
                return x7.r_2.a;
        }
    }
}
