package app.podcast.ui;

import navigation.PopUpToConfig;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

/**
 * Kind 0 only unboxes its Integer argument, so null or a non-Integer throws. Any other kind
 * expects a K1.B_2 navigation options builder.
 */
public final class NavigationLambda implements K7.l_2 {
    public final int kind;

    public NavigationLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Object obj) {
        x7.r_2 unit = x7.r_2.a;
        int i = this.kind;
        switch (i) {
            case 0:
                ((Integer) obj).intValue();
                S7.j_2<Object>[] kPropertyArr = PodcastEpisodeFragment.delegatedProperties;
                break;
            default:
                K1.B_2 builder = (K1.B_2) obj;
                L7.k.f("$this$navOptions", builder);
                builder.b = true;
                builder.c = false;
                // Applied after both flags are set; pops back to homeSolroLioFragment with
                // a default PopUpToConfig.
                builder.b(R.id.homeSolroLioFragment, new PopUpToConfig());
                break;
        }
        return unit;
    }
}
