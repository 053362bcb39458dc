// Stand-in for Glide's ActiveResources.ResourceWeakReference.
package cleanup;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Unlike Glide's class, this keeps no key, cacheable flag or strong copy of the resource.
 */
public final class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object resource, ReferenceQueue queue) {
        super(resource, queue);
    }
}
