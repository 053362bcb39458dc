// Stand-in for AndroidX DefaultItemAnimator: the RecyclerView stand-in animates nothing.
package recycler;

public final class SelectAnimator extends ItemAnimator {
}
