/*
 * Binds a string argument to an id and, when invoked with one argument, calls the WorkManager DAO
 * query helper the id selects, or a tracing helper. Ids 0 to 16 cast the argument to
 * SQLiteConnection and pass the string along with it. Any other id casts it to SpanBuilder
 * instead, so the id and the argument type must match or a ClassCastException follows.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import de.daldaro.core.shared.background.WorkerUtilsKt;
import de.daldaro.core.shared.tracing.SpanBuilder;

import kotlin.jvm.functions.Function1;

public final class WorkDaoInvoker implements Function1 {
    public final int classId;
    public final String argument;

    /**
     * Arguments are (argument, classId); the string is passed first to every helper.
     */
    public WorkDaoInvoker(String argument, int classId) {
        this.classId = classId;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        String str = this.argument;

        switch (i) {
            case 0:
                // Id 0 uses the progress DAO, ids 1 to 13 use WorkSpecDao_Impl, and ids 14 to 16
                // use WorkTagDao_Impl.
                return WorkProgressDao_Impl.a(str, (SQLiteConnection) obj);
            case 1:
                return WorkSpecDao_Impl.O(str, (SQLiteConnection) obj);
            case 2:
                return WorkSpecDao_Impl.F(str, (SQLiteConnection) obj);
            case 3:
                return WorkSpecDao_Impl.e(str, (SQLiteConnection) obj);
            case 4:
                return WorkSpecDao_Impl.p(str, (SQLiteConnection) obj);
            case 5:
                return WorkSpecDao_Impl.j(str, (SQLiteConnection) obj);
            case 6:
                return WorkSpecDao_Impl.U(str, (SQLiteConnection) obj);
            case 7:
                return WorkSpecDao_Impl.T(str, (SQLiteConnection) obj);
            case 8:
                return WorkSpecDao_Impl.r(str, (SQLiteConnection) obj);
            case 9:
                return WorkSpecDao_Impl.o(str, (SQLiteConnection) obj);
            case 10:
                return WorkSpecDao_Impl.D(str, (SQLiteConnection) obj);
            case 11:
                return WorkSpecDao_Impl.h(str, (SQLiteConnection) obj);
            case 12:
                return WorkSpecDao_Impl.u(str, (SQLiteConnection) obj);
            case 13:
                return WorkSpecDao_Impl.k(str, (SQLiteConnection) obj);
            case 14:
                return WorkTagDao_Impl.c(str, (SQLiteConnection) obj);
            case 15:
                return WorkTagDao_Impl.b(str, (SQLiteConnection) obj);
            case 16:
                return WorkTagDao_Impl.d(str, (SQLiteConnection) obj);
            default:
                // Reached for 17 and every unlisted id, negative ones included; a SQLiteConnection
                // argument here fails the SpanBuilder cast.
                return WorkerUtilsKt.a(str, (SpanBuilder) obj);
        }
    }
}
