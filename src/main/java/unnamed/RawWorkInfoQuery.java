/*
 * Binds a WorkManager RawWorkInfoDao_Impl and an SQLiteConnection into a one-argument function
 * that takes an ArrayMap. Index 0 forwards to the DAO's static e and any other index to its static
 * a. Each call passes the same DAO, connection and map, and returns the result unchanged.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoQuery implements Function1 {

    public final int _index;
    public final RawWorkInfoDao_Impl dao;
    public final SQLiteConnection connection;

    public RawWorkInfoQuery(RawWorkInfoDao_Impl rawWorkInfoDao, SQLiteConnection sQLiteConnection, int i) {
        this._index = i;
        this.dao = rawWorkInfoDao;
        this.connection = sQLiteConnection;
    }

    @Override
    public final Object invoke(Object obj) {
        // The connection is captured at construction, so the function must be invoked while that
        // connection is still usable.
        int i = this._index; SQLiteConnection sQLiteConnection = this.connection; RawWorkInfoDao_Impl rawWorkInfoDao = this.dao; ArrayMap arrayMap = (ArrayMap) obj;
        switch (i) {
            case 0:
                return RawWorkInfoDao_Impl.e(rawWorkInfoDao, sQLiteConnection, arrayMap);
            default:
                return RawWorkInfoDao_Impl.a(rawWorkInfoDao, sQLiteConnection, arrayMap);
        }
    }
}
