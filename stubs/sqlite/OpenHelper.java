// Stand-in for AndroidX's SupportSQLiteOpenHelper: opens one database, kept in memory.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class OpenHelper {
    public DatabaseConnection connection;

    public DatabaseConnection getWritableDb() {
        if (this.connection == null) {
            this.connection = new DatabaseConnection(SQLiteDatabase.create(null));
        }
        return this.connection;
    }
}
