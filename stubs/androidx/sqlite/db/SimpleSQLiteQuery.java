// Stand-in for AndroidX SQLite's SimpleSQLiteQuery: a query without arguments.
package androidx.sqlite.db;

public final class SimpleSQLiteQuery {
    public final String mQuery;

    public SimpleSQLiteQuery(String query) {
        this.mQuery = query;
    }
}
