/*
 * Binds a JavaDataStorage into a Function1. With classId 0 the argument is cast to a DataStore
 * CorruptionException, and with any other id to an Android Context. The storage and the argument
 * then go to the matching static helper.
 */
package unnamed;

import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.jvm.functions.Function1;

public final class JavaDataStorageCall implements Function1 {
    public final int classId;
    public final JavaDataStorage storage;

    public JavaDataStorageCall(JavaDataStorage javaDataStorage, int classId) {
        this.classId = classId;
        this.storage = javaDataStorage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return JavaDataStorage.b(this.storage, (androidx.datastore.core.CorruptionException) obj);
            default:
                return JavaDataStorage.a(this.storage, (android.content.Context) obj);
        }
    }
}
