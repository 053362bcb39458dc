// Stand-in for WorkManager's Data: a worker's input values by key.
package androidx.work;

import java.util.Map;

public final class Data {
    public final Map<String, Object> a;

    public Data(Map<String, Object> values) {
        // Keeps the caller's map itself; WorkManager's Data copies the values.
        this.a = values;
    }
}
