/*
 * Click listener that calls a Function1 with a value taken from its payload, chosen by kind. Kind
 * 0 passes the payload itself as a URL string, kind 1 passes the section currently held by a
 * section view holder, and any other kind passes a teaser's id. The two-argument constructor fixes
 * kind 1 for section view holders.
 */
package app.ui.binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.view.View;

import app.model2.SelectableItem;
import ui.section.SectionViewHolder;

import nl.selsaren.newspaperreader.ui.reader.ReaderItem;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; every other value treats the payload as a teaser.
     */
    public final int kind;
    public final Function1 listener;
    /**
     * A URL string, a section view holder or a teaser depending on kind; the cast in each branch
     * throws ClassCastException on a mismatch.
     */
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function1 function1 = listener;
                Intrinsics.checkNotNullParameter(function1, "$navigateToExternalContent");
                String str = (String) payload;
                Intrinsics.checkNotNullParameter(str, "$url");
                function1.invoke(str);
                return;
            case 1:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) payload;
                Intrinsics.checkNotNullParameter(sectionViewHolder, "this$0");
                Function1 onSectionClick = listener;
                Intrinsics.checkNotNullParameter(onSectionClick, "$sectionClickListener");
                // The section is read at click time, so a holder bound to a new section reports
                // the current one.
                SelectableItem selectableItem = sectionViewHolder.section;
                // With no section bound, the click is ignored and the listener is not called.
                if (selectableItem != null) {
                    onSectionClick.invoke(selectableItem);
                    return;
                }
                return;
            default:
                Function1 onTeaserClick = listener;
                Intrinsics.checkNotNullParameter(onTeaserClick, "$onClick");
                ReaderItem.Teaser teaser = (ReaderItem.Teaser) payload;
                Intrinsics.checkNotNullParameter(teaser, "$item");
                // Only the teaser's id is passed, not the teaser itself.
                onTeaserClick.invoke(teaser.getId());
                return;
        }
    }

    public ClickDispatcher(int i, Function1 function1, Object obj) {
        this.kind = i;
        this.listener = function1;
        this.payload = obj;
    }

    public ClickDispatcher(SectionViewHolder sectionViewHolder, Function1 function1) {
        this.kind = 1;
        this.payload = sectionViewHolder;
        this.listener = function1;
    }
}
