/*
 * Click listener with two behaviours picked by kind. Kind 0 invokes a callback and then dismisses
 * an alert dialog. Any other kind handles the small choice in the font scale dialog: it updates
 * the three panel views, stores FontScale.Small in the dialog's view model and closes the dialog.
 * first and second hold different types per kind.
 */
package dialogs;

import kotlin.jvm.functions.Function0;

import android.view.View;

import webpage.ConstraintPanelsBinding;

import fontscale.FontScale;

import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel;
import androidx.appcompat.app.AlertDialog;

public final class FontScaleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public FontScaleClickListener(Object object, int n, Object object2) {

        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        Object object = this.second;
        Object dialog = this.first;
        switch (n){
            default:
            final FontScaleDialogFragment fontScaleDialogFragment1 = (FontScaleDialogFragment)object;
            ConstraintPanelsBinding rbSmall =(ConstraintPanelsBinding)dialog;
            final View view2 = rbSmall.thirdPanel;
            // XOR with true flips the third panel's selection, and the other two panels are then
            // cleared, so at most one panel stays selected; if the third was already selected, all
            // three end up unselected, yet Small is still stored.
            view2.setSelected(view2.isSelected() ^ true);
            final View rbMedium = rbSmall.secondPanel ;
            if (rbMedium.isSelected()) {
                rbMedium.setSelected(false);
            }
            final View rbLarge = rbSmall.firstPanel ;
            if (rbLarge.isSelected()) {
                rbLarge.setSelected(false);
            }
            ((FontScaleDialogViewModel)fontScaleDialogFragment1.fontScaleViewModel.getValue()).setFontScale(FontScale.Small);
            fontScaleDialogFragment1.dismiss();
            break;
            case 0:
            final Function0 onAction = (Function0)dialog;
            final AlertDialog alertDialog = (AlertDialog)object;
            onAction.invoke();
            alertDialog.dismiss();

        }

    }
}
