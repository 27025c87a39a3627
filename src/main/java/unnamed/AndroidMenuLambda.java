/*
 * Captures an expanded flag, a dismiss callback, a modifier, an offset, popup properties, a
 * content function and two ints, so the call can be replayed later as a two-argument function
 * taking a Composer and a boxed Integer. Variant 0 replays through AndroidMenu_androidKt.h and any
 * other variant through AndroidMenu_androidKt.i, with identical argument lists.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AndroidMenuLambda implements Function2 {
    public final int variant;
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final long offset;
    public final PopupProperties properties;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * The last parameter is the variant, not the third int. The two ints before it are stored as
     * changed and defaults, and they reach the target unchanged, ahead of the composer and flags.
     */
    public AndroidMenuLambda(boolean z, Function0 function0, Modifier modifier, long j, PopupProperties popupProperties, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.expanded = z;
        this.onDismissRequest = function0;
        this.modifier = modifier;
        this.offset = j;
        this.properties = popupProperties;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only the target differs between the branches: every captured field is forwarded in
        // constructor order, followed by the Composer and the unboxed flags.
        switch (this.variant) {
            case 0:
                boolean z = this.expanded;
                Function0 function0 = this.onDismissRequest;
                Modifier modifier = this.modifier;
                long j = this.offset;
                PopupProperties popupProperties = this.properties;
                Function3 function3 = this.content;
                int i = this.changed;
                int i2 = this.defaults;
                Composer composer2 = (Composer) composer;
                // A non-Integer flags argument or a non-Composer first argument throws
                // ClassCastException here.
                int intValue = ((Integer) flags).intValue();
                return AndroidMenu_androidKt.h(z, function0, modifier, j, popupProperties, function3, i, i2, composer2, intValue);
            default:
                boolean z2 = this.expanded;
                Function0 function02 = this.onDismissRequest;
                Modifier modifier2 = this.modifier;
                long j2 = this.offset;
                PopupProperties popupProperties2 = this.properties;
                Function3 function32 = this.content;
                int i3 = this.changed;
                int i4 = this.defaults;
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Integer) flags).intValue();
                return AndroidMenu_androidKt.i(z2, function02, modifier2, j2, popupProperties2, function32, i3, i4, composer3, intValue2);
        }
    }
}
