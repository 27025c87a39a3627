/*
 * Captures an id string and a long value. When invoked with an SQLiteConnection, it forwards all
 * three to one static WorkSpecDao_Impl member chosen by index: s for 0, y for 1 and w for any
 * other value. The member's result is returned unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQueryFunction implements Function1 {

    public final int _index;
    public final long value;
    public final String id;

    /**
     * Unlike the neighbouring dispatchers, this constructor takes the index first, then the long
     * value and the id.
     */
    public WorkSpecQueryFunction(int i, long value, String id) {
        this._index = i;
        this.value = value;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this._index; String name = this.id; long name2 = this.value; SQLiteConnection act = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return WorkSpecDao_Impl.s(name, name2, act);
            case 1:
                return WorkSpecDao_Impl.y(name, name2, act);
            default:
                return WorkSpecDao_Impl.w(name, name2, act);
        }
    }
}
