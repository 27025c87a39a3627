package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Applies one fixed MaterialDynamicColors accessor to a DynamicScheme, with the accessor chosen
 * once by index at construction, so that many of them can be handed around as plain
 * java.util.function.Function instances. apply takes the scheme as an Object, casts it and returns
 * whatever the chosen accessor returns; nothing is cached between calls.
 */
public final class DynamicColorFunction2 implements Function {
    /**
     * Valid selectors are 0 through 28, and each picks a distinct accessor. Any other value,
     * negative or above 28, reaches the default branch.
     */
    public final int index;

    public DynamicColorFunction2(final int index) {
        this.index = index;
    }

    /**
     * An argument that is not a DynamicScheme throws ClassCastException in whichever branch runs;
     * a null argument passes the cast and reaches the accessor as null.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.index) {
            // The default branch is not an alias of index 0. It calls P0, while index 0 calls V1,
            // so an out-of-range index silently yields the result of an accessor that no listed
            // index reaches.
            default: {
                return MaterialDynamicColors.P0((DynamicScheme)o);
            }
            case 1: {
                return MaterialDynamicColors.t((DynamicScheme)o);
            }
            case 2: {
                return MaterialDynamicColors.B1((DynamicScheme)o);
            }
            case 3: {
                return MaterialDynamicColors.a0((DynamicScheme)o);
            }
            case 4: {
                return MaterialDynamicColors.d2((DynamicScheme)o);
            }
            case 5: {
                return MaterialDynamicColors.d1((DynamicScheme)o);
            }
            case 6: {
                return MaterialDynamicColors.w0((DynamicScheme)o);
            }
            case 7: {
                return MaterialDynamicColors.F1((DynamicScheme)o);
            }
            case 8: {
                return MaterialDynamicColors.g((DynamicScheme)o);
            }
            case 9: {
                return MaterialDynamicColors.u1((DynamicScheme)o);
            }
            case 10: {
                return MaterialDynamicColors.M((DynamicScheme)o);
            }
            case 11: {
                return MaterialDynamicColors.c0((DynamicScheme)o);
            }
            case 12: {
                return MaterialDynamicColors.K0((DynamicScheme)o);
            }
            case 13: {
                return MaterialDynamicColors.L0((DynamicScheme)o);
            }
            case 14: {
                return MaterialDynamicColors.U((DynamicScheme)o);
            }
            case 15: {
                return MaterialDynamicColors.a1((DynamicScheme)o);
            }
            case 16: {
                return MaterialDynamicColors.N1((DynamicScheme)o);
            }
            case 17: {
                return MaterialDynamicColors.p1((DynamicScheme)o);
            }
            case 18: {
                return MaterialDynamicColors.c((DynamicScheme)o);
            }
            case 19: {
                return MaterialDynamicColors.O0((DynamicScheme)o);
            }
            case 20: {
                return MaterialDynamicColors.j0((DynamicScheme)o);
            }
            case 21: {
                return MaterialDynamicColors.H1((DynamicScheme)o);
            }
            case 22: {
                return MaterialDynamicColors.R1((DynamicScheme)o);
            }
            case 23: {
                return MaterialDynamicColors.b((DynamicScheme)o);
            }
            case 24: {
                return MaterialDynamicColors.l0((DynamicScheme)o);
            }
            case 25: {
                return MaterialDynamicColors.Y0((DynamicScheme)o);
            }
            case 26: {
                return MaterialDynamicColors.F((DynamicScheme)o);
            }
            case 27: {
                return MaterialDynamicColors.T0((DynamicScheme)o);
            }
            case 28: {
                return MaterialDynamicColors.w1((DynamicScheme)o);
            }
            // Case order does not affect dispatch: index 0 is matched by value even though it is
            // listed after 28.
            case 0: {
                return MaterialDynamicColors.V1((DynamicScheme)o);
            }
        }
    }
}
