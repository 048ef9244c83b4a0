package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

/**
 * Row with an icon and a switch; getRoot() returns the linear layout root, not the switch.
 */
public final class SwitchBinding implements ViewBinding {

    public final ImageView icon;
    public final LinearLayout root;
    public final SwitchMaterial switchControl;

    public SwitchBinding(LinearLayout linearLayout, ImageView imageView, SwitchMaterial switchMaterial) {
        this.root = linearLayout;
        this.icon = imageView;
        this.switchControl = switchMaterial;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
