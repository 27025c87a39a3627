/*
 * Adapts one of six static AttributeUtil helpers to a java.util.function.Predicate. The helper is
 * chosen by the mode fixed at construction, and each test passes the stored int value together
 * with the tested object.
 */
package unnamed;

import io.opentelemetry.api.common.KeyValue;
import io.opentelemetry.api.common.Value;
import io.opentelemetry.sdk.common.internal.AttributeUtil;

import java.util.function.Predicate;

public final class AttributeFilter implements Predicate {
    public final int value;
    public final int mode;

    public AttributeFilter(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final boolean test(Object any) {
        int i = this.mode;
        final int n = this.value;
        // Modes 0 and 3 pass the object unchanged, 1 and 4 cast it to Value, and 2 and every mode
        // outside 0 to 4 cast it to KeyValue, so an argument of the wrong type throws
        // ClassCastException.
        switch (i) {
            case 0:
                return AttributeUtil.c(n, any);
            case 1:
                return AttributeUtil.b(n, (Value)any);
            case 2:
                return AttributeUtil.d(n, (KeyValue)any);
            case 3:
                return AttributeUtil.f(n, any);
            case 4:
                return AttributeUtil.e(n, (Value)any);
            default:
                return AttributeUtil.a(n, (KeyValue)any);
        }
    }
}
