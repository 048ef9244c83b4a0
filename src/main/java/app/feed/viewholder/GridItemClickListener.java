/*
 * Handles a click on a grid section header by handing the grid component's page path and section
 * header to the holder's onSectionHeaderClick. Both values and the callback are read at click
 * time, so changes made after construction are seen.
 */
package app.feed.viewholder;

import app.model.GridComponent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
        Intrinsics.checkNotNullParameter(gridComponent, "$grid");
        SectionHeaderViewHolder sectionHeaderViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(sectionHeaderViewHolder, "this$0");
        // isBlank also counts a whitespace-only path such as "  " as blank.
        String str = gridComponent.getGridComponentPagePath();
        // A blank page path leaves nothing to open, so the click does nothing.
        // Otherwise, path and section header go to onSectionHeaderClick.
        if (StringsKt.isBlank(str)) {
            return;
        }
        sectionHeaderViewHolder.getOnSectionHeaderClick().invoke(str, gridComponent.getGridComponentSectionHeader());
    }
}
