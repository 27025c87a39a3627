/*
 * A Function1 that takes a SQLiteConnection and runs one of three static RawWorkInfoDao_Impl
 * helpers on it. The helper is chosen by the kind code fixed at construction, and each one is
 * given the stored string, the RoomRawQuery and the DAO. Kinds 0 and 1 each pick their own helper,
 * and any other kind falls to the third.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoQuery implements Function1 {

    public final int kind;
    public final String sqlArgument;
    public final RoomRawQuery query;
    public final RawWorkInfoDao_Impl dao;

    public RawWorkInfoQuery(String str, RoomRawQuery roomRawQuery, RawWorkInfoDao_Impl rawWorkInfoDao_Impl, int kind) {
        this.kind = kind;
        this.sqlArgument = str;
        this.query = roomRawQuery;
        this.dao = rawWorkInfoDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        RawWorkInfoDao_Impl dao = this.dao;
        RoomRawQuery roomRawQuery = this.query;
        String str = this.sqlArgument;

        // The argument must be a SQLiteConnection, or the cast throws ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return RawWorkInfoDao_Impl.d(str, roomRawQuery, dao, connection);
            case 1:
                return RawWorkInfoDao_Impl.b(str, roomRawQuery, dao, connection);
            default:
                return RawWorkInfoDao_Impl.c(str, roomRawQuery, dao, connection);
        }
    }
}
