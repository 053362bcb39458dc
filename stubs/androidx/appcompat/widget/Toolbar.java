// Stand-in for AppCompat's Toolbar: j is its menu view, U the presenter of its expanded action view.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public ActionMenuView j;
    public b4_2 U;

    public Toolbar(Context context) {
        super(context);
    }
}
