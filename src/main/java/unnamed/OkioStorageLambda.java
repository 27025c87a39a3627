/*
 * Defers one of two calls on a captured OkioStorage until invoke(): id 0 runs one helper and every
 * other id runs the other, and both get the same storage instance.
 */
package unnamed;

import androidx.datastore.core.okio.OkioStorage;

import kotlin.jvm.functions.Function0;

public final class OkioStorageLambda implements Function0 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    public final OkioStorage storage;

    public OkioStorageLambda(OkioStorage okioStorage, int i) {
        this.lambdaId = i;
        this.storage = okioStorage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        OkioStorage okioStorage = this.storage;
        switch (i) {
            case 0:
                return OkioStorage.a(okioStorage);
            default:
                return OkioStorage.b(okioStorage);
        }
    }
}
