/*
 * Binds parameters onto a SQLDelight prepared statement for one of two model info lookups,
 * selected by the variant. Variant 0 uses the name-and-version query, and any other value uses the
 * name-only query. The query's own bindParameters does the work, and this object only supplies it
 * as a Function1.
 */
package de.daldaro.core.modelmanager;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

public final class SerializedModelInfoQueryMapper implements Function1 {
    // Selects which query binds its parameters.
    public final int variant;
    public final Query query;

    /**
     * The query must be an instance of the class its variant expects, because invoke downcasts it
     * without checking.
     */
    public SerializedModelInfoQueryMapper(Query query, int i) {
        this.variant = i;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                return SerializedModelInfoQueries.SelectByNameAndVersionQuery.bindParameters((SerializedModelInfoQueries.SelectByNameAndVersionQuery) this.query, (SqlPreparedStatement) o);
            default:
                return SerializedModelInfoQueries.SelectByNameQuery.bindParameters((SerializedModelInfoQueries.SelectByNameQuery) this.query, (SqlPreparedStatement) o);
        }
    }
}
