/*
 * Runs one of seven static WorkSpecDao_Impl functions against the SQLiteConnection it is invoked
 * with, always passing the stored id and dao first. Variants 0 through 5 pick N, G, Q, P, J and m;
 * every other value picks S.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoQueryLambda implements Function1 {
    public final int variant;
    public final WorkSpecDao_Impl dao;
    public final String id;

    /**
     * Parameter order is id, dao, variant, matching the argument order of every target call, to
     * which the connection is added last.
     */
    public WorkSpecDaoQueryLambda(String id, WorkSpecDao_Impl workSpecDao_Impl, int variant) {
        this.variant = variant;
        this.id = id;
        this.dao = workSpecDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connectionObject) {
        int variant = this.variant;
        WorkSpecDao_Impl workSpecDao_Impl = this.dao;
        String id = this.id;
        // A non-SQLiteConnection argument fails here with ClassCastException before any branch
        // runs.
        SQLiteConnection sqliteConnection = (SQLiteConnection) connectionObject;
        switch (variant) {
            case 0:
                return WorkSpecDao_Impl.N(id, workSpecDao_Impl, sqliteConnection);
            case 1:
                return WorkSpecDao_Impl.G(id, workSpecDao_Impl, sqliteConnection);
            case 2:
                return WorkSpecDao_Impl.Q(id, workSpecDao_Impl, sqliteConnection);
            case 3:
                return WorkSpecDao_Impl.P(id, workSpecDao_Impl, sqliteConnection);
            case 4:
                return WorkSpecDao_Impl.J(id, workSpecDao_Impl, sqliteConnection);
            case 5:
                return WorkSpecDao_Impl.m(id, workSpecDao_Impl, sqliteConnection);
            default:
                return WorkSpecDao_Impl.S(id, workSpecDao_Impl, sqliteConnection);
        }
    }
}
