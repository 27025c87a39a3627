/*
 * Deferred call on a Ktor PartData: each time invoke runs, it passes the stored part to PartData.a
 * when variant is 0 and to PartData.b for any other variant.
 */
package unnamed;

import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

public final class PartDataSupplier implements Function0 {
    public final int variant;
    public final PartData data;

    public PartDataSupplier(PartData data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        PartData data = this.data;
        switch (variant) {
            case 0:
                return PartData.a(data);
            default:
                return PartData.b(data);
        }
    }
}
