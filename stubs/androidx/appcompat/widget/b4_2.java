// Stand-in for AppCompat's Toolbar presenter of the expanded action view: k is the expanded item.
package androidx.appcompat.widget;

import android.view.MenuItem;

public final class b4_2 {
    public MenuItem k;
}
