/*
 * Adapts one MaterialDynamicColors instance into a java.util.function.Function over DynamicScheme
 * values, so a single class can stand for several color lookups. The int given at construction
 * selects which static MaterialDynamicColors helper apply forwards to, passing along the captured
 * instance and the scheme it receives.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeMapper2 implements Function {
    /**
     * Selector fixed for the object's lifetime: 0 to 9 each pick one static helper, and any other
     * value, negative ones included, falls through to highestSurface.
     */
    public final int kind;
    public final MaterialDynamicColors colors;

    public ColorSchemeMapper2(MaterialDynamicColors materialDynamicColors, int i) {
        this.kind = i;
        this.colors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The cast throws ClassCastException when the argument is not a DynamicScheme, before any
        // lookup runs.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.q1(this.colors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.v1(this.colors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.h(this.colors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.J1(this.colors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.A0(this.colors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.f1(this.colors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.s0(this.colors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.a(this.colors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.f(this.colors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.y0(this.colors, dynamicScheme);
            default:
                return this.colors.highestSurface(dynamicScheme);
        }
    }
}
