/*
 * Supplier with no arguments whose classId chooses the target: 0 calls YearMonthJvmKt.a and any
 * other value calls ActualResourceCollectorsKt.a. The result of that call is returned unchanged.
 */
package unnamed;

import de.daldaro.sdk.daldaro_sdk.generated.resources.ActualResourceCollectorsKt;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.YearMonthJvmKt;

public final class DateResourceSupplier implements Function0 {
    public final int classId;

    public DateResourceSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return YearMonthJvmKt.a();
            default:
                return ActualResourceCollectorsKt.a();
        }
    }
}
