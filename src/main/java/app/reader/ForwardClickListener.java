/*
 * Moves one page forward on click, with kind picking the screen. With kind 0 it asks the reader's
 * view model to select the next page. Any other value moves a ViewPager2 on by one item.
 */
package app.reader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

import app.ui.binding3.MainFragmentBinding;
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;
import app.model2.PageSequence;

public final class ForwardClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to ReaderFragment when kind is 0 and to MainFragmentBinding otherwise, so
     * kind and target must be passed as a matching pair.
     */
    public final Object target;

    public ForwardClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReaderViewModel viewModel = ((ReaderFragment) this.target).getViewModel();
                PageSequence pageSequence = (PageSequence) viewModel.newspaperData.getValue();
                // With no page data loaded yet the step is still taken. Otherwise it stops on the
                // last page: with pageCount 5, index 4 does nothing.
                if (pageSequence == null || viewModel.selectedIndex != pageSequence.pageCount - 1) {
                    viewModel.onPageSelected(viewModel.selectedIndex + 1, true);
                    return;
                }
                return;
            }
            default: {
                ViewPager2 pager = ((MainFragmentBinding) this.target).viewPager;
                int currentItem = pager.getCurrentItem();
                RecyclerView.Adapter<?> adapter = pager.getAdapter();
                Objects.requireNonNull(adapter);
                // Stops on the last adapter item: with 3 items, item 2 stays put.
                if (currentItem >= adapter.getItemCount() - 1) return;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
        }
    }
}
