/*
 * Wraps a DAO and an open SQLite connection as a one-argument callback that takes an ArrayMap and
 * forwards all three to one of two static DAO methods.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQueryFunction implements Function1 {
    public final int id;
    public final SQLiteConnection connection;
    public final WorkSpecDao_Impl dao;

    public WorkSpecQueryFunction(WorkSpecDao_Impl dao, SQLiteConnection connection, int i) {
        this.id = i;
        this.dao = dao;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        SQLiteConnection connection = this.connection;
        WorkSpecDao_Impl dao = this.dao;
        ArrayMap map = (ArrayMap) obj;
        // Id 0 selects q and every other id selects n; an argument that is not an ArrayMap throws
        // ClassCastException before either runs.
        switch (i) {
            case 0:
                return WorkSpecDao_Impl.q(dao, connection, map);
            default:
                return WorkSpecDao_Impl.n(dao, connection, map);
        }
    }
}
