/*
 * Implements a one-argument callback whose behaviour is picked by kind, fixed at construction,
 * with target holding the object each branch acts on. Kind 0 treats target as an AccountFragment
 * and, for a clicked view, navigates through that fragment's nav controller with a fixed action
 * id. Kind 1 treats target as a MainFragmentBinding and shows or hides its back button from a
 * Boolean. Any other kind treats target as a MiniPlayerFragment and puts a track name into its
 * trackName view. Each branch returns Unit.INSTANCE. A target whose type does not match its kind
 * fails with ClassCastException.
 */
package app.account.ui;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding3.MainFragmentBinding;
import app.ui.observers.MarqueeTextUtils;
import kotlin.text.StringsKt;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import android.view.View;
import android.widget.TextView;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke: 0, 1, or any other value for the mini player branch.
     */
    public final int kind;
    /**
     * Must match kind: an AccountFragment for 0, a MainFragmentBinding for 1, a MiniPlayerFragment
     * otherwise.
     */
    public final Object target;

    public FragmentActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        final int i = this.kind;
        final Object obj2 = this.target;
        switch (i) {
            case 0:
                View view = (View) obj;
                KProperty<Object>[] accountProperties = AccountFragment.bindingProperties;
                AccountFragment accountFragment = (AccountFragment) obj2;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // navigation action resource id
                FragmentKt.findNavController(accountFragment).navigate(new ActionOnlyNavDirections(2131362800));
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                KProperty<Object>[] onboardingProperties = OnboardingFragment.bindingProperties;
                MainFragmentBinding mainFragmentBinding = (MainFragmentBinding) obj2;
                Intrinsics.checkNotNullParameter(mainFragmentBinding, "$this_with");
                View view2 = mainFragmentBinding.backButton;
                Intrinsics.checkNotNullExpressionValue(view2, "backButton");
                // The flag is inverted before choosing visibility, so true hides the button and
                // false shows it: true ^ true is false, which gives 8 (View.GONE), and false ^
                // true gives 0 (View.VISIBLE).
                view2.setVisibility(bool.booleanValue() ^ true ? 0 : 8);
                return Unit.INSTANCE;
            default:
                final String str = (String) obj;
                KProperty<Object>[] playerProperties = MiniPlayerFragment.bindingProperties;
                final MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj2;
                Intrinsics.checkNotNullParameter(miniPlayerFragment, "this$0");
                // A null or blank string clears the text instead of starting
                // the marquee.
                if (str == null || StringsKt.isBlank(str)) {
                    miniPlayerFragment.getBinding().trackName.setText((CharSequence) null);
                    return Unit.INSTANCE;
                }
                TextView textView = miniPlayerFragment.getBinding().trackName;
                Intrinsics.checkNotNullExpressionValue(textView, "trackName");
                // Non-blank text goes through setMarqueeText rather than a plain setText.
                MarqueeTextUtils.setMarqueeText(textView, str);
                return Unit.INSTANCE;
        }
    }
}
