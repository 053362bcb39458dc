// Stand-in for AbstractResolvableFuture's listener node; callers only compare references.
package q;

public final class Listener {
}
