// Stand-in for the RecyclerView-side type that one q.a_2 constructor names; only its name is used.
package j1;

public final class c_2 {
}
