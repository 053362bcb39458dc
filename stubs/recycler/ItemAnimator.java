// Stand-in for AndroidX RecyclerView.ItemAnimator (R8-renamed); the RecyclerView stand-in animates nothing.
package recycler;

public class ItemAnimator {
}
