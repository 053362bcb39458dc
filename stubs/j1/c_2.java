// Stand-in for the RecyclerView-side type that one q.AtomicHelper constructor names; only its name is used.
package j1;

public final class c_2 {
}
