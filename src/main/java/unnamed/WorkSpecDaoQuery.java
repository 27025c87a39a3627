/*
 * Function run against an SQLiteConnection that passes the stored WorkSpecDao_Impl and WorkSpec to
 * one of two static WorkSpecDao_Impl functions, b for variant 0 and t for every other value,
 * returning its result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoQuery implements Function1 {
    public final int variant;
    public final WorkSpecDao_Impl dao;
    public final WorkSpec spec;

    public WorkSpecDaoQuery(WorkSpecDao_Impl workSpecDao_Impl, WorkSpec workSpec, int variant) {
        this.variant = variant;
        this.dao = workSpecDao_Impl;
        this.spec = workSpec;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.variant) {
            case 0:
                // The connection argument is cast, so an argument that is not an SQLiteConnection
                // throws ClassCastException.
                return WorkSpecDao_Impl.b(this.dao, this.spec, (SQLiteConnection) connection);
            default:
                return WorkSpecDao_Impl.t(this.dao, this.spec, (SQLiteConnection) connection);
        }
    }
}
