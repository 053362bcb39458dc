// Stand-in for WorkManager's WorkManagerImpl: the one instance, holding the work database.
package workimpl;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import workspec.WorkSpecEntry;

public final class WorkManagerHost {
    public static final WorkManagerHost instance = new WorkManagerHost();
    public final WorkDatabase workDatabase = new WorkDatabase();

    public static WorkManagerHost getInstance(Context context) {
        // The context is ignored here. WorkManager throws at this point if it is not initialized
        // and there is no configuration provider.
        return instance;
    }

    /**
     * The database and its work-spec DAO in one: specs by id.
     */
    public static final class WorkDatabase {
        public final Map<String, WorkSpecEntry> specs = new ConcurrentHashMap<>();

        public final WorkDatabase workSpecDao() {
            return this;
        }

        public final WorkSpecEntry getWorkSpec(String id) {
            return specs.get(id);
        }
    }
}
