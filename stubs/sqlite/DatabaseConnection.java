// Stand-in for AndroidX's FrameworkSQLiteDatabase: wraps the framework database's transactions.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseConnection {
    public final SQLiteDatabase sqliteDatabase;

    public DatabaseConnection(SQLiteDatabase sqliteDatabase) {
        this.sqliteDatabase = sqliteDatabase;
    }

    public void beginTransaction() {
        this.sqliteDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.sqliteDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.sqliteDatabase.endTransaction();
    }
}
