/*
 * Turns a CacheWindowLogic and CacheWindowScope pair into a two-argument Kotlin function that
 * takes two Integers. The variant fixed at construction picks which static CacheWindowLogic helper
 * receives the logic, the scope and both unboxed ints.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.jvm.functions.Function2;

public final class CacheWindowFunction2 implements Function2 {
    public final int variant;
    public final CacheWindowLogic logic;
    public final CacheWindowScope scope;

    public CacheWindowFunction2(CacheWindowLogic cacheWindowLogic, CacheWindowScope cacheWindowScope, int i) {
        this.variant = i;
        this.logic = cacheWindowLogic;
        this.scope = cacheWindowScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheWindowScope cacheWindowScope = this.scope;
        CacheWindowLogic cacheWindowLogic = this.logic;
        // Unboxing throws ClassCastException for a non-Integer argument and NullPointerException
        // for null, before any helper is reached.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        // Variant 0 goes to c and 1 goes to a; every other value, negatives included, falls to b.
        switch (this.variant) {
            case 0:
                return CacheWindowLogic.c(cacheWindowLogic, cacheWindowScope, intValue, intValue2);
            case 1:
                return CacheWindowLogic.a(cacheWindowLogic, cacheWindowScope, intValue, intValue2);
            default:
                return CacheWindowLogic.b(cacheWindowLogic, cacheWindowScope, intValue, intValue2);
        }
    }
}
