package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import q2.a_2;

/**
 * Row with an icon and a switch; a() returns the linear layout root, not the switch.
 */
public final class SwitchBinding implements a_2 {

    public final ImageView icon;
    public final LinearLayout root;
    public final SwitchMaterial switchControl;

    public SwitchBinding(LinearLayout linearLayout, ImageView imageView, SwitchMaterial switchMaterial) {
        this.root = linearLayout;
        this.icon = imageView;
        this.switchControl = switchMaterial;
    }

    @Override
    public final View a() {
        return this.root;
    }
}
