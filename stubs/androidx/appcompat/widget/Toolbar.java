// Stand-in for AppCompat's Toolbar: j is its menu view, U the presenter of its expanded action view.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public ActionMenuView j;
    public ExpandedActionViewMenuPresenter U;

    public Toolbar(Context context) {
        super(context);
    }

    /** mCurrentExpandedItem is the expanded item. */
    public static final class ExpandedActionViewMenuPresenter {
        public MenuItem mCurrentExpandedItem;
    }
}
