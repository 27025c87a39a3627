/*
 * Single-argument lambda that receives a SQLiteConnection and passes it, after the captured
 * String, List and WorkSpecDao_Impl, to the static K, L or M of WorkSpecDao_Impl, chosen by a
 * fixed code.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQueryLambda implements Function1 {
    /**
     * Passed first, in this order with varargs2 and dao, to every target.
     */
    public final String varargs1;
    public final List varargs2;
    public final WorkSpecDao_Impl dao;

   public final int actions;

    public WorkSpecQueryLambda(String varargs1, List varargs2, WorkSpecDao_Impl dao, int actions) {
        this.actions = actions;
        this.varargs1 = varargs1;
        this.varargs2 = varargs2;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.actions) {
            case 0:
            return WorkSpecDao_Impl.K(this.varargs1, this.varargs2, this.dao, (SQLiteConnection) connection);
            case 1:
            return WorkSpecDao_Impl.L(this.varargs1, this.varargs2, this.dao, (SQLiteConnection) connection);
            // Code 2 and any other value call M.
            default:
            return WorkSpecDao_Impl.M(this.varargs1, this.varargs2, this.dao, (SQLiteConnection) connection);
        }
    }
}
