/*
 * Handles four click actions chosen by kind. 0 flips the reader's fullscreen flag, 1 navigates up
 * from the downloads overview, and 2 moves a ViewPager2 back one item. Any other value marks the
 * mini player dismissed. Each branch casts target to its own type, so kind and target have to be
 * created as a pair.
 */
package app.reader;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

import app.ui.binding3.MainFragmentBinding;
import androidx.navigation.fragment.NavHostFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;
import nl.selsaren.pubble.player.ui.PlayerViewModel;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReaderViewModel viewModel = ((ReaderFragment) this.target).getViewModel();
                Object fullscreen = viewModel.isFullscreen.getValue();
                // The fullscreen LiveData must already hold a value; an unset value throws here
                // instead of being read as false.
                Objects.requireNonNull(fullscreen);
                boolean toggled = !(Boolean) fullscreen;
                viewModel.isFullscreen.setValue(toggled);
                return;
            }
            case 1: {
                DownloadsOverviewFragment fragment = (DownloadsOverviewFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 2: {
                ViewPager2 pager = ((MainFragmentBinding) this.target).viewPager;
                // At item 0 there is no earlier page, so the click is ignored.
                if (pager.getCurrentItem() <= 0) return;
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            }
            default: {
                MiniPlayerFragment fragment = (MiniPlayerFragment) this.target;
                ((PlayerViewModel) fragment.viewModelDelegate.getValue()).setMiniPlayerDismissed(true);
                return;
            }
        }
    }
}
