// Stand-in for Room's InvalidationTracker: on first use it makes the modification log and the statement that clears it.
package invalidation;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import safeiteration.SafeIterableMap;
import sqlite.RoomDatabase;

public final class TableInvalidationTracker {
    public final RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final SafeIterableMap observerMap = new SafeIterableMap();
    public SQLiteStatement cleanupStatement;
    public boolean initialized;

    public TableInvalidationTracker(RoomDatabase database) {
        this.database = database;
    }

    public boolean ensureInitialized() {
        if (!this.initialized) {
            SQLiteDatabase db = this.database.openHelper.getWritableDb().sqliteDatabase;
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            this.cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            this.initialized = true;
        }
        // This always returns true. Room's version returns false while the database is closed or
        // not yet initialized.
        return true;
    }
}
