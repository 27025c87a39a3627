/*
 * Maps a DynamicScheme to one value chosen by a fixed integer kind, for use wherever a
 * java.util.function.Function is expected. The kind is set once in the constructor, and the switch
 * in apply calls one of the MaterialDynamicColors static methods with the scheme. Kinds 0 to 28
 * each pick their own method, and every other value, negatives included, falls to the default
 * branch.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {
    /**
     * The selector is fixed at construction, so one instance always calls the same method.
     */
    public final int kind;

    public ColorSchemeMapper(int i) {
        kind = i;
    }

    /**
     * The argument must be a DynamicScheme, or the cast throws ClassCastException before any
     * branch runs. Whatever the chosen static method gives is returned, typed as Object.
     */
    @Override
    public final Object apply(Object s) {
        DynamicScheme shemes = (DynamicScheme) s;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.C0(shemes);
            case 1:
                return MaterialDynamicColors.V(shemes);
            case 2:
                return MaterialDynamicColors.a2(shemes);
            case 3:
                return MaterialDynamicColors.r0(shemes);
            case 4:
                return MaterialDynamicColors.p(shemes);
            case 5:
                return MaterialDynamicColors.t1(shemes);
            case 6:
                return MaterialDynamicColors.T1(shemes);
            case 7:
                return MaterialDynamicColors.g0(shemes);
            case 8:
                return MaterialDynamicColors.z0(shemes);
            case 9:
                return MaterialDynamicColors.Y(shemes);
            case 10:
                return MaterialDynamicColors.W0(shemes);
            case 11:
                return MaterialDynamicColors.I(shemes);
            case 12:
                return MaterialDynamicColors.H(shemes);
            case 13:
                return MaterialDynamicColors.w(shemes);
            case 14:
                return MaterialDynamicColors.I1(shemes);
            case 15:
                return MaterialDynamicColors.y1(shemes);
            case 16:
                return MaterialDynamicColors.R0(shemes);
            case 17:
                return MaterialDynamicColors.D0(shemes);
            case 18:
                return MaterialDynamicColors.i1(shemes);
            case 19:
                return MaterialDynamicColors.q(shemes);
            case 20:
                return MaterialDynamicColors.z(shemes);
            case 21:
                return MaterialDynamicColors.M1(shemes);
            case 22:
                return MaterialDynamicColors.o1(shemes);
            case 23:
                return MaterialDynamicColors.l1(shemes);
            case 24:
                return MaterialDynamicColors.M0(shemes);
            case 25:
                return MaterialDynamicColors.j1(shemes);
            case 26:
                return MaterialDynamicColors.k1(shemes);
            case 27:
                return MaterialDynamicColors.A(shemes);
            case 28:
                return MaterialDynamicColors.I0(shemes);
            // The default branch catches 29 and above and all negative kinds; for example, kind 42
            // and kind -1 both call N0.
            default:
                return MaterialDynamicColors.N0(shemes);
        }
    }
}
