// Stand-in for AndroidX's SafeIterableMap iterator.
package safeiteration;

import java.util.Iterator;

/**
 * Reads a given iterator, unlike AndroidX's, which walks the live entries and handles removals
 * during iteration.
 */
public final class SafeMapIterator implements Iterator {
    public final Iterator snapshot;

    public SafeMapIterator(Iterator snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public boolean hasNext() {
        return this.snapshot.hasNext();
    }

    @Override
    public Object next() {
        return this.snapshot.next();
    }
}
