// Stand-in for androidx.viewbinding (the view-binding runtime, which no registry here serves):
// only the members that the app's binding classes call.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
