/*
 * One Function2 class serves five composables. It holds a modifier, two color longs, two int flags
 * and three untyped slots, and the type of each slot depends on kind. Three constructors fix kind
 * at 0, 2 or 3 and place their typed arguments into the slots. The general constructor takes kind
 * as its last argument. invoke casts the slots back according to kind, adds the Composer and the
 * unboxed Integer, and calls the matching function.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import io.intercom.android.sdk.m5.components.PoweredByBadgeKt;
import io.intercom.android.sdk.models.PoweredBy;
import io.intercom.android.sdk.ui.component.BoxedTextLayoutKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda2 implements Function2 {
    // selects which composable is invoked and how primary, secondary and tertiary are typed
    public final int kind;
    public final long backgroundColor;
    public final long contentColor;
    public final int changed;
    public final Modifier modifier;
    /**
     * Kinds 0 and 3 hold a Function3, kind 1 a UiText, kind 2 a Shape, and any other kind a
     * PoweredByIconType.
     */
    public final Object primary;
    /**
     * Kind 0 holds a String, kinds 1 and 2 a Function0, kind 3 WindowInsets, and any other kind a
     * String.
     */
    public final Object secondary;
    /**
     * Kinds 0 and 3 hold a Function3, kind 1 an ImageVector, kind 2 a List, and any other kind a
     * Function0.
     */
    public final Object tertiary;
    public final int defaults;

    /**
     * Fixes kind 3. The first Function3 goes to primary, the insets to secondary and the second
     * Function3 to tertiary, matching the casts in case 3.
     */
    public ComposableLambda2(Modifier modifier, long j, long j2, Function3 function3, WindowInsets windowInsets, Function3 function32, int i, int i2) {
        this.kind = 3;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.primary = function3;
        this.secondary = windowInsets;
        this.tertiary = function32;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The slot casts must agree with the constructor that set kind. A mismatch is not caught
        // at construction and throws ClassCastException only here.
        switch (this.kind) {
            case 0:
                return BoxedTextLayoutKt.a(this.modifier, (String) this.secondary, this.backgroundColor, this.contentColor, (Function3) this.primary, (Function3) this.tertiary, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return FloatingButtonMenuKt.c((Function0) this.secondary, (UiText) this.primary, (ImageVector) this.tertiary, this.modifier, this.backgroundColor, this.contentColor, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return LoadingIndicatorKt.h((Function0) this.secondary, this.modifier, this.backgroundColor, this.contentColor, (Shape) this.primary, (List) this.tertiary, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return NavigationRailKt.l(this.modifier, this.backgroundColor, this.contentColor, (Function3) this.primary, (WindowInsets) this.secondary, (Function3) this.tertiary, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return PoweredByBadgeKt.b((String) this.secondary, (PoweredBy.PoweredByIconType) this.primary, (Function0) this.tertiary, this.modifier, this.backgroundColor, this.contentColor, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Fixes kind 0. The String goes to secondary, and the two Function3 values go to primary and
     * tertiary.
     */
    public ComposableLambda2(Modifier modifier, String str, long j, long j2, Function3 function3, Function3 function32, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.secondary = str;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.primary = function3;
        this.tertiary = function32;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * General form with a caller-chosen kind. The first three arguments fill secondary, primary
     * and tertiary, in that order. Kind 1 needs a Function0, a UiText and an ImageVector. Any kind
     * above 3 needs a String, a PoweredByIconType and a Function0.
     */
    public ComposableLambda2(Object obj, Object obj2, Object obj3, Modifier modifier, long j, long j2, int i, int i2, int i3) {
        this.kind = i3;
        this.secondary = obj;
        this.primary = obj2;
        this.tertiary = obj3;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes kind 2. The Function0 goes to secondary, the Shape to primary and the List to
     * tertiary.
     */
    public ComposableLambda2(Function0 function0, Modifier modifier, long j, long j2, Shape shape, List list, int i, int i2) {
        this.kind = 2;
        this.secondary = function0;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.primary = shape;
        this.tertiary = list;
        this.changed = i;
        this.defaults = i2;
    }
}
