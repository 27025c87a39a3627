/*
 * Row-mapping function for SQLDelight queries. invoke treats its argument as a SqlCursor and
 * passes it, with the captured five-argument mapper, to a LogQueries helper: k for kind 0 and c
 * for any other kind.
 */
package unnamed;

import app.cash.sqldelight.db.SqlCursor;

import de.daldaro.core.analytics.LogQueries;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class SqlQueryMapper implements Function1 {

    public final int kind;
    public final Function5 mapper;

    public SqlQueryMapper(int kind, Function5 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object p1) {
        Function5 mapper = this.mapper;
        SqlCursor sqlCursor = (SqlCursor) p1;
        switch (this.kind) {
            case 0:
                return LogQueries.k(mapper, sqlCursor);
            default:
                return LogQueries.c(mapper, sqlCursor);
        }
    }
}
