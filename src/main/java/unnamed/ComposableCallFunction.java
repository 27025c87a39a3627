/*
 * Bundles an int argument and a selector into one Function2, so a single class can serve as many
 * two-argument callbacks. invoke switches on selector. Selectors 0 to 8 and 10 to 28 cast the
 * first argument to a Compose Composer and the second to an Integer, then forward both with arg to
 * the matching static method. Selector 9 takes two IntSize values instead. Any other selector,
 * including negatives, falls to the default branch. Both fields are final, so an instance always
 * reaches the same target with the same arg.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.IntSize;

import de.daldaro.core.mobile.auth.AuthScreenContentStateKt;
import de.daldaro.core.mobile.auth.AuthScreenUserSelectorButtonKt;
import de.daldaro.core.mobile.deviceregistration.autoregistrationblock.AutoRegistrationBlockContentKt;
import de.daldaro.core.mobile.ui.components.AvatarStackKt;
import de.daldaro.core.mobile.ui.components.progressindicator.BadgeProgressIndicatorKt;
import de.daldaro.core.mobile.ui.speechui.views.AutoSubmitBarKt;
import de.daldaro.core.mobile.ui.speechui.views.BackdropKt;
import de.daldaro.core.mobile.ui.voizeicons.BackspaceKt;

import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;

import kotlin.jvm.functions.Function2;

/**
 * Instances hold no mutable state, so invoke can run any number of times and always takes the same
 * branch with the same arg.
 */
public final class ComposableCallFunction implements Function2 {
    /**
     * Picks the branch in invoke: each value from 0 to 28 maps to one target, and every other
     * value maps to the default branch.
     */
    public final int selector;

    /**
     * Passed unchanged as the first argument to whichever target selector picks, ahead of the two
     * values given to invoke.
     */
    public final int arg;

    /**
     * The parameters come in the order (arg, selector), the reverse of the field order, so the
     * selector must be passed second. Swapping the two would silently route the call to a
     * different target.
     */
    public ComposableCallFunction(int arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The casts are only checked when they run. Anything other than a Composer and an Integer
        // (or two IntSize values for selector 9) throws ClassCastException. In selector 0, a null
        // second argument throws NullPointerException when unboxed.
        switch (selector) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return AuthScreenContentStateKt.h(arg, composer, changed);
            }
            case 1: {
                Composer p = (Composer) p1;
                return AuthScreenContentStateKt.i(arg, p, (Integer) p2);
            }
            case 2: {
                Composer p = (Composer) p1;
                return AuthScreenContentStateKt.d(arg, p, (Integer) p2);
            }
            case 3: {
                Composer p = (Composer) p1;
                return AuthScreenContentStateKt.l(arg, p, (Integer) p2);
            }
            case 4: {
                Composer p = (Composer) p1;
                return AuthScreenContentStateKt.k(arg, p, (Integer) p2);
            }
            case 5: {
                Composer p = (Composer) p1;
                return AuthScreenContentStateKt.n(arg, p, (Integer) p2);
            }
            case 6: {
                Composer p = (Composer) p1;
                return AuthScreenUserSelectorButtonKt.g(arg, p, (Integer) p2);
            }
            case 7: {
                Composer p = (Composer) p1;
                return AuthScreenUserSelectorButtonKt.a(arg, p, (Integer) p2);
            }
            case 8: {
                Composer p = (Composer) p1;
                return AuthScreenUserSelectorButtonKt.f(arg, p, (Integer) p2);
            }
            case 9: {
                // Size transition: receives the initial and the target size
                IntSize initialSize = (IntSize) p1;
                IntSize targetSize = (IntSize) p2;
                // This is the only branch whose inputs are not a Composer and change flags; arg
                // still comes first.
                return AuthScreenUserSelectorButtonKt.e(arg, initialSize, targetSize);
            }
            case 10: {
                Composer p = (Composer) p1;
                return AutoRegistrationBlockContentKt.b(arg, p, (Integer) p2);
            }
            case 11: {
                Composer p = (Composer) p1;
                return AutoRegistrationBlockContentKt.c(arg, p, (Integer) p2);
            }
            case 12: {
                Composer p = (Composer) p1;
                return AutoSubmitBarKt.b(arg, p, (Integer) p2);
            }
            case 13: {
                Composer p = (Composer) p1;
                return AvatarGroupKt.c(arg, p, (Integer) p2);
            }
            case 14: {
                Composer p = (Composer) p1;
                return AvatarGroupKt.b(arg, p, (Integer) p2);
            }
            case 15: {
                Composer p = (Composer) p1;
                return AvatarIconKt.b(arg, p, (Integer) p2);
            }
            case 16: {
                Composer p = (Composer) p1;
                return AvatarIconKt.i(arg, p, (Integer) p2);
            }
            case 17: {
                Composer p = (Composer) p1;
                return AvatarIconKt.l(arg, p, (Integer) p2);
            }
            case 18: {
                Composer p = (Composer) p1;
                return AvatarIconKt.n(arg, p, (Integer) p2);
            }
            case 19: {
                Composer p = (Composer) p1;
                return AvatarIconKt.k(arg, p, (Integer) p2);
            }
            case 20: {
                Composer p = (Composer) p1;
                return AvatarStackKt.g(arg, p, (Integer) p2);
            }
            case 21: {
                Composer p = (Composer) p1;
                return AvatarStackKt.f(arg, p, (Integer) p2);
            }
            case 22: {
                Composer p = (Composer) p1;
                return AvatarTriangleGroupKt.c(arg, p, (Integer) p2);
            }
            case 23: {
                Composer p = (Composer) p1;
                return AvatarTriangleGroupKt.a(arg, p, (Integer) p2);
            }
            case 24: {
                Composer p = (Composer) p1;
                return AvatarTriangleGroupKt.d(arg, p, (Integer) p2);
            }
            case 25: {
                Composer p = (Composer) p1;
                return BackdropKt.c(arg, p, (Integer) p2);
            }
            case 26: {
                Composer p = (Composer) p1;
                return BackspaceKt.a(arg, p, (Integer) p2);
            }
            case 27: {
                Composer p = (Composer) p1;
                return BadgeProgressIndicatorKt.a(arg, p, (Integer) p2);
            }
            case 28: {
                Composer p = (Composer) p1;
                return BadgeProgressIndicatorKt.b(arg, p, (Integer) p2);
            }
            // Reached for selector 29 and for every value outside 0 to 28, so an out-of-range
            // selector does not fail but calls this target.
            default: {
                Composer p = (Composer) p1;
                return BadgeProgressIndicatorKt.c(arg, p, (Integer) p2);
            }
        }
    }
}
