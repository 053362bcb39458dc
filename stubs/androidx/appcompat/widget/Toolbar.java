// Stand-in for AppCompat's Toolbar: mMenuView is its menu view, mExpandedMenuPresenter the presenter of its expanded action view.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public ActionMenuView mMenuView;
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    /** mCurrentExpandedItem is the expanded item. */
    public static final class ExpandedActionViewMenuPresenter {
        public MenuItem mCurrentExpandedItem;
    }
}
