// Stand-in for AppCompat's ActionMenuView: C is its menu presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public ActionMenuPresenter C;

    public ActionMenuView(Context context) {
        super(context);
    }
}
