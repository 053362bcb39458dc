// Stand-in for Room's RoomDatabase: its close lock, open helper, journal mode and raw query.
package sqlite;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RoomDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper = new OpenHelper();
    public boolean writeAheadLogging;

    public Cursor query(SimpleSQLiteQuery query) {
        // There is no main-thread check here, unlike Room's query.
        return this.openHelper.getWritableDb().sqliteDatabase.rawQuery(query.mQuery, null);
    }
}
