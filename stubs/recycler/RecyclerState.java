// Stand-in for AndroidX RecyclerView.State (R8-renamed); nothing reads it.
package recycler;

public class RecyclerState {
}
