// Stand-in for Glide's ActiveResources: resources held weakly; a reference is dropped once its resource is collected.
package cleanup;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceCleaner {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set<TrackedReference> active = Collections.synchronizedSet(new HashSet<>());

    public void cleanUp(TrackedReference reference) {
        // Only drops it; Glide also releases a cacheable resource to its listener.
        this.active.remove(reference);
    }
}
