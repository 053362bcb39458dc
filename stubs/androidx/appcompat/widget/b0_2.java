// Stand-in for AndroidX SQLite's SimpleSQLiteQuery: a query without arguments.
package androidx.appcompat.widget;

public final class b0_2 {
    public final String sql;

    public b0_2(String sql) {
        this.sql = sql;
    }
}
