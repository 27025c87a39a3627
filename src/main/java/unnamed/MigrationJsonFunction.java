/*
 * Binds a Migration to one of four MigrationsKt functions chosen by kind, so it can be applied to
 * a JsonElement as a one-argument function. invoke casts its argument to JsonElement and returns
 * the chosen function's result. Kinds 0 to 2 pick a, e and b, and every other kind picks f.
 */
package unnamed;

import de.daldaro.core.datastore.persistence.Migration;
import de.daldaro.core.datastore.persistence.MigrationsKt;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

public final class MigrationJsonFunction implements Function1 {
    public final int kind;
    public final Migration migration;

    public MigrationJsonFunction(Migration migration, int i) {
        this.kind = i;
        this.migration = migration;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object element) {
        int i = this.kind;
        Migration migration = this.migration;
        JsonElement jsonElement = (JsonElement) element;
        switch (i) {
            case 0:
                return MigrationsKt.a(migration, jsonElement);
            case 1:
                return MigrationsKt.e(migration, jsonElement);
            case 2:
                return MigrationsKt.b(migration, jsonElement);
            default:
                return MigrationsKt.f(migration, jsonElement);
        }
    }
}
