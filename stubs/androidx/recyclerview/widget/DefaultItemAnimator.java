// Stand-in for AndroidX DefaultItemAnimator: the RecyclerView stand-in animates nothing.
package androidx.recyclerview.widget;

import recycler.ItemAnimator;

public class DefaultItemAnimator extends ItemAnimator {
}
