/*
 * Supplies one of eight values from WorkManager's WorkDatabase_Impl on demand. Each instance pairs
 * the database with a variant, and invoke calls the matching static accessor and returns its
 * result. Variant numbers do not follow the accessor names' order, so each must be read from the
 * switch.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class WorkDatabaseSupplier implements Function0 {
    public final int variant;
    public final WorkDatabase_Impl database;

    public WorkDatabaseSupplier(WorkDatabase_Impl workDatabase_Impl, int variant) {
        this.variant = variant;
        this.database = workDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return WorkDatabase_Impl.f(this.database);
            case 1:
                return WorkDatabase_Impl.h(this.database);
            case 2:
                return WorkDatabase_Impl.d(this.database);
            case 3:
                return WorkDatabase_Impl.i(this.database);
            case 4:
                return WorkDatabase_Impl.e(this.database);
            case 5:
                return WorkDatabase_Impl.j(this.database);
            case 6:
                return WorkDatabase_Impl.g(this.database);
            // Variant 7 and any out-of-range value call WorkDatabase_Impl.k.
            default:
                return WorkDatabase_Impl.k(this.database);
        }
    }
}
