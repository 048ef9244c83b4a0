/*
 * Click handler for the large font option. It marks the first of the dialog's three panels, clears
 * the other two, stores FontScale.Large in the dialog's view model and closes the dialog.
 */
package app.article.observers;

import android.view.View;

import webpage.ConstraintPanelsBinding;
import model.FontScale;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FontScaleLargeClickListener implements View.OnClickListener {
    public final ConstraintPanelsBinding dialogViews;
    public final FontScaleDialogFragment fragment;

    public FontScaleLargeClickListener(ConstraintPanelsBinding constraintPanelsBinding, FontScaleDialogFragment fontScaleDialogFragment) {
        this.dialogViews = constraintPanelsBinding;
        this.fragment = fontScaleDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FontScaleDialogFragment.Companion companion = FontScaleDialogFragment.COMPANION;
        ConstraintPanelsBinding constraintPanelsBinding = this.dialogViews;
        Intrinsics.checkNotNullParameter(constraintPanelsBinding, "$this_with");
        FontScaleDialogFragment fontScaleDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(fontScaleDialogFragment, "this$0");
        View view2 = constraintPanelsBinding.firstPanel;
        // The first panel toggles instead of being forced on, so tapping it when it is already
        // selected leaves no panel selected, yet Large is still stored below.
        view2.setSelected(!view2.isSelected());
        // The other two panels are cleared, so at most one of the three stays selected.
        View view3 = constraintPanelsBinding.thirdPanel;
        if (view3.isSelected()) {
            view3.setSelected(false);
        }
        View view4 = constraintPanelsBinding.secondPanel;
        if (view4.isSelected()) {
            view4.setSelected(false);
        }
        ((FontScaleDialogViewModel) fontScaleDialogFragment.fontScaleViewModel.getValue()).setFontScale(FontScale.Large);
        // Dismissed only after the scale is stored, while the dialog is still showing.
        fontScaleDialogFragment.dismiss();
    }
}
