/*
 * Turns a SQLDelight ExecutableQuery into a cursor-mapping function. invoke casts its argument to
 * SqlCursor and passes the query and cursor to one of four static helpers, two on ExecutableQuery
 * and two in the async QueryExtensionsKt.
 */
package unnamed;

import app.cash.sqldelight.ExecutableQuery;
import app.cash.sqldelight.async.coroutines.QueryExtensionsKt;
import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class QueryMapper implements Function1 {
    public final int kind;
    public final ExecutableQuery query;

    public QueryMapper(ExecutableQuery executableQuery, int i) {
        this.kind = i;
        this.query = executableQuery;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 pick their helper directly, and any other kind uses the last one.
        switch (this.kind) {
            case 0:
                return ExecutableQuery.b(this.query, (SqlCursor) obj);
            case 1:
                return ExecutableQuery.a(this.query, (SqlCursor) obj);
            case 2:
                return QueryExtensionsKt.b(this.query, (SqlCursor) obj);
            default:
                return QueryExtensionsKt.a(this.query, (SqlCursor) obj);
        }
    }
}
