/*
 * Adapts one of six composable functions to the two-argument Kotlin function shape. The
 * constructor captures a modifier, a content lambda and two ints, and invoke passes them on
 * together with the Composer and int it receives. The variant field picks the target, and every
 * value outside 0 to 4 goes to the last call. Each branch casts the first argument to Composer and
 * unboxes the second as Integer, so other types throw ClassCastException and a null second
 * argument throws NullPointerException.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.userinitials.UserInitialsKt;
import de.daldaro.core.mobile.ui.previewutils.PreviewUtilsKt;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final Function2 content;
    /**
     * Passed unchanged as the third argument of every target.
     */
    public final int changed;
    /**
     * Passed unchanged as the fourth argument of every target.
     */
    public final int defaults;
    public final Modifier modifier;

    /**
     * The last parameter is the variant, although the field list starts with it. The two ints
     * before it become changed and defaults, in that order.
     */
    public ComposeContentLambda(Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All six branches pass the same argument order (modifier, content, changed, defaults,
        // composer, int); only the callee differs.
        switch (this.variant) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                return AndroidTextContextMenuToolbarProvider_androidKt.f(this.modifier, this.content, this.changed, this.defaults, (Composer) obj, intValue);
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                return PlatformDefaultTextContextMenuProviders_androidKt.d(this.modifier, this.content, this.changed, this.defaults, (Composer) obj, intValue2);
            case 2:
                int intValue3 = ((Integer) obj2).intValue();
                return PreviewUtilsKt.c(this.modifier, this.content, this.changed, this.defaults, (Composer) obj, intValue3);
            case 3:
                int intValue4 = ((Integer) obj2).intValue();
                return SelectionContainerKt.b(this.modifier, this.content, this.changed, this.defaults, (Composer) obj, intValue4);
            case 4:
                int intValue5 = ((Integer) obj2).intValue();
                return SimpleLayoutKt.a(this.modifier, this.content, this.changed, this.defaults, (Composer) obj, intValue5);
            default:
                int intValue6 = ((Integer) obj2).intValue();
                return UserInitialsKt.g(this.modifier, this.content, this.changed, this.defaults, (Composer) obj, intValue6);
        }
    }
}
