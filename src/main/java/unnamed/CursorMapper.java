/*
 * Adapts a seven-argument row mapper to a one-argument function over a SqlCursor. invoke passes
 * the stored mapper and the cast cursor to a static helper chosen by kind and returns its result.
 */
package unnamed;

import app.cash.sqldelight.db.SqlCursor;

import de.daldaro.core.permission.ContractQueries;
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadataQueries;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

public final class CursorMapper implements Function1 {
    public final int kind;
    public final Function7 mapper;

    public CursorMapper(Function7 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object invoke(Object cursor) {
        // Kinds 0 and 1 use two different ContractQueries helpers; every other value goes to
        // SerializedNameRecordingMetadataQueries.
        switch (this.kind) {
            case 0:
                return ContractQueries.c(this.mapper, (SqlCursor) cursor);
            case 1:
                return ContractQueries.i(this.mapper, (SqlCursor) cursor);
            default:
                return SerializedNameRecordingMetadataQueries.f(this.mapper, (SqlCursor) cursor);
        }
    }
}
