// Stand-in for AndroidX's SafeIterableMap: iteration runs over a snapshot, so entries may change meanwhile.
package safeiteration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SafeIterableMap extends LinkedHashMap {
    public SafeMapIterator iterator() {
        // Entries removed during iteration are still returned. AndroidX's iterator skips them.
        return new SafeMapIterator(new ArrayList(entrySet()).iterator());
    }
}
