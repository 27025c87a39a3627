/*
 * Maps a DynamicScheme to a color value by calling one static MaterialDynamicColors method, chosen
 * by an integer index fixed at construction, so callers can hold a single Function per color role
 * and apply it to any scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorRoleFunction implements Function {
    /**
     * Picks which MaterialDynamicColors method apply calls. Indexes 0 to 28 each have their own
     * branch, and every other value, including negatives, falls to the default branch.
     */
    public final int roleIndex;

    /**
     * Stores the index unchecked, so an index outside 0 to 28 is not rejected here and later
     * resolves through the default branch.
     */
    public ColorRoleFunction(int i) {
        this.roleIndex = i;
    }

    @Override
    public final Object apply(Object p) {
        // The argument must be a DynamicScheme. Any other type fails here with a
        // ClassCastException before the index is looked at.
        DynamicScheme it = (DynamicScheme) p;
        switch (this.roleIndex) {
            case 0:
                return MaterialDynamicColors.U0(it);
            case 1:
                return MaterialDynamicColors.T(it);
            case 2:
                return MaterialDynamicColors.U1(it);
            case 3:
                return MaterialDynamicColors.W(it);
            case 4:
                return MaterialDynamicColors.r(it);
            case 5:
                return MaterialDynamicColors.D1(it);
            case 6:
                return MaterialDynamicColors.d0(it);
            case 7:
                return MaterialDynamicColors.k0(it);
            case 8:
                return MaterialDynamicColors.u0(it);
            case 9:
                return MaterialDynamicColors.O(it);
            case 10:
                return MaterialDynamicColors.x0(it);
            case 11:
                return MaterialDynamicColors.q0(it);
            case 12:
                return MaterialDynamicColors.b1(it);
            case 13:
                return MaterialDynamicColors.J0(it);
            case 14:
                return MaterialDynamicColors.E(it);
            case 15:
                return MaterialDynamicColors.x1(it);
            case 16:
                return MaterialDynamicColors.f2(it);
            case 17:
                return MaterialDynamicColors.O1(it);
            case 18:
                return MaterialDynamicColors.k(it);
            case 19:
                return MaterialDynamicColors.c1(it);
            case 20:
                return MaterialDynamicColors.G0(it);
            case 21:
                return MaterialDynamicColors.j(it);
            case 22:
                return MaterialDynamicColors.s1(it);
            case 23:
                return MaterialDynamicColors.c2(it);
            case 24:
                return MaterialDynamicColors.v(it);
            case 25:
                return MaterialDynamicColors.Z(it);
            case 26:
                return MaterialDynamicColors.m0(it);
            case 27:
                return MaterialDynamicColors.G1(it);
            case 28:
                return MaterialDynamicColors.r1(it);
            // Reached for every index not matched above, so for example 29, 100 and -1 all give
            // the same result.
            default:
                return MaterialDynamicColors.Q0(it);
        }
    }
}
