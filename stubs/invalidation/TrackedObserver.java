// Stand-in for Room's InvalidationTracker.ObserverWrapper (no members are called).
package invalidation;

public final class TrackedObserver {
}
