// Stand-in for AppCompat's DropDownListView: while the hover runnable mResolveHoverRunnable is pending, drawable state updates wait.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public Runnable mResolveHoverRunnable;

    public DropDownListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (this.mResolveHoverRunnable == null) {
            // The real list also refreshes its selector state after this call; here it does not.
            super.drawableStateChanged();
        }
    }
}
