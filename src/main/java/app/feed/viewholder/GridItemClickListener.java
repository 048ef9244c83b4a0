package app.feed.viewholder;

import app.model.GridComponent;
import L7.k;
import c9.n_2;

import android.view.View;

public final class GridItemClickListener implements View.OnClickListener {
    public final GridComponent grid;
    public final SectionHeaderViewHolder holder;

    public GridItemClickListener(GridComponent gridComponent, SectionHeaderViewHolder sectionHeaderViewHolder) {
        this.grid = gridComponent;
        this.holder = sectionHeaderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GridComponent gridComponent = this.grid;
        k.f("$grid", gridComponent);
        SectionHeaderViewHolder sectionHeaderViewHolder = this.holder;
        k.f("this$0", sectionHeaderViewHolder);
        String str = gridComponent.gridComponentPagePath;
        // A page path that n_2.N accepts leaves nothing to open, so the click does nothing.
        // Otherwise, path and section header go to onSectionHeaderClick.
        if (n_2.N(str)) {
            return;
        }
        sectionHeaderViewHolder.onSectionHeaderClick.s(str, gridComponent.gridComponentSectionHeader);
    }
}
