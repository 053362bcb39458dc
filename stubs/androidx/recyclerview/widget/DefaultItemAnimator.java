// Stand-in for AndroidX DefaultItemAnimator: the RecyclerView stand-in animates nothing.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
