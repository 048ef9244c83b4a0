package app.podcast.ui;

import navigation.PopUpToConfig;
import androidx.navigation.NavOptionsBuilder;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Kind 0 only unboxes its Integer argument, so null or a non-Integer throws. Any other kind
 * expects a navigation options builder.
 */
public final class NavigationLambda implements Function1 {
    public final int kind;

    public NavigationLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            case 0:
                ((Integer) obj).intValue();
                KProperty<Object>[] kPropertyArr = PodcastEpisodeFragment.delegatedProperties;
                break;
            default:
                NavOptionsBuilder builder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$navOptions");
                builder.setLaunchSingleTop(true);
                builder.setRestoreState(false);
                // Applied after both flags are set; pops back to homeSolroLioFragment with
                // a default PopUpToConfig.
                builder.popUpTo(R.id.homeSolroLioFragment, new PopUpToConfig());
                break;
        }
        return unit;
    }
}
