package app.downloads;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.J_2;

import N1.G0_2;
import N1.L0_2;
import app.image.TeaserImages;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;
import t0.A_2;
import x7.r_2;

/**
 * Either submits new paging data to the downloads list or loads a new cover into the mini-player,
 * depending on {@link #kind}.
 */
public final class FragmentUpdateHandler implements K7.l_2 {

    /**
     * 0 selects the downloads-list path. Any other value selects the mini-player cover path.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentUpdateHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object b(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    // Here obj must be a G0_2, or the cast throws ClassCastException.
                    G0_2 pagingData = (G0_2) obj;
                    S7.j_2<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
                    DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) fragment;
                    L7.k.f("this$0", downloadsOverviewFragment);
                    L0_2 listAdapter = downloadsOverviewFragment.getListAdapter();
                    A_2 viewLifecycleOwner = downloadsOverviewFragment.p();
                    viewLifecycleOwner.d();
                    J_2 lifecycle = viewLifecycleOwner.e;
                    L7.k.c(pagingData);
                    listAdapter.D(lifecycle, pagingData);
                    return r_2.a;
                }
            default:
                {
                    // Here obj must be a String or null. The cast accepts null, and a null value
                    // goes to the image loader as is.
                    String str = (String) obj;
                    S7.j_2<Object>[] properties = MiniPlayerFragment.bindingProperties;
                    MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) fragment;
                    L7.k.f("this$0", miniPlayerFragment);
                    ImageView imageView = miniPlayerFragment.getBinding().coverImage;
                    L7.k.e("coverImage", imageView);
                    TeaserImages.loadImage(imageView, str, null, null, 30);
                    return r_2.a;
                }
        }
    }
}
