// Stand-in for AppCompat's DropDownListView: while the hover runnable u is pending, drawable state updates wait.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class c2_2 extends ListView {
    public Runnable u;

    public c2_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (this.u == null) {
            super.drawableStateChanged();
        }
    }
}
