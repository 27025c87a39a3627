/*
 * Function2 that replays one of two button composables with arguments captured at construction,
 * leaving only the Composer and the change flags to the caller. The constructor overload fixes the
 * target: the one taking the boolean first sets selector 0 and calls FloatingButtonMenuKt, the one
 * taking Function0 first sets selector 1 and calls IntercomPrimaryButtonKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposableWrapper implements Function2 {
    public final int changed;
    public final int changedMask;
    public final Function3 content;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int selector;

    public ButtonComposableWrapper(Function0 function0, Modifier modifier, boolean z, Function3 function3, int i, int i2) {
        this.selector = 1;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.content = function3;
        this.changed = i;
        this.changedMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                return FloatingButtonMenuKt.b(this.onClick, this.modifier, this.enabled, this.content, this.changed, this.changedMask, (Composer) composer, ((Integer) changed).intValue());
            // Only the two constructors set selector, so this branch runs exactly when the
            // Function0-first overload was used.
            default:
                return IntercomPrimaryButtonKt.b(this.onClick, this.modifier, this.enabled, this.content, this.changed, this.changedMask, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Stores the same six values as the other constructor; only the parameter order differs, and
     * that order is what tells the two overloads apart.
     */
    public ButtonComposableWrapper(boolean z, Function0 function0, Modifier modifier, Function3 function3, int i, int i2) {
        this.selector = 0;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
        this.changedMask = i2;
    }
}
