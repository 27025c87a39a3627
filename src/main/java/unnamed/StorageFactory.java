/*
 * A zero-argument factory that builds its result on demand from a Context and a string, chosen by
 * kind: kind 0 calls DataStoreFactory.a, kind 1 calls SharedPreferencesMigration.a, and any other
 * kind calls VideoFileBlockKt.a.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.migrations.SharedPreferencesMigration;

import io.intercom.android.sdk.survey.block.VideoFileBlockKt;

import kotlin.jvm.functions.Function0;

public final class StorageFactory implements Function0 {
    public final int kind;
    public final String param1;
    public final Context param2;

    public StorageFactory(Context context, String fabricKK2, int bitMaskValues) {
        this.kind = bitMaskValues;
        this.param2 = context;
        this.param1 = fabricKK2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            return DataStoreFactory.a(this.param2, this.param1);
        case 1:
            Context context = (Context) this.param2;
            return SharedPreferencesMigration.a(context, this.param1);
        default:
            Context context2 = (Context) this.param2;
            String fabricKK = this.param1;
            return VideoFileBlockKt.a(context2, fabricKK);
        }
    }

    /**
     * Shortcut for kind 2. It equals the three-argument constructor called with 2, taking the
     * context first and the file name second.
     */
    public StorageFactory(Context context, String fileName) {
        this.kind = 2;
        this.param2 = context;
        this.param1 = fileName;
    }
}
