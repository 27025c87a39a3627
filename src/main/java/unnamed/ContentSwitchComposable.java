/*
 * Holds a modifier, a one-argument function and an int flag. When invoked with a Composer and a
 * boxed int, it passes them to CanvasKt for kind 0 or to DatePickerKt for kind 1; the two
 * constructors differ only in parameter order and in the kind they fix.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSwitchComposable implements Function2 {
    public final int kind;
    public final int flags;
    public final Function1 content;
    public final Modifier modifier;

    public ContentSwitchComposable(int i, Function1 function1, Modifier modifier) {
        this.kind = 1;
        this.flags = i;
        this.content = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Both targets receive the same argument order, flags then content then modifier,
        // whichever constructor was used.
        switch (kind) {
            case 0:
                return CanvasKt.c(this.flags, this.content, this.modifier, composer, i);
            default:
                return DatePickerKt.A(this.flags, this.content, this.modifier, composer, i);
        }
    }

    public ContentSwitchComposable(Modifier modifier, Function1 function1, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = function1;
        this.flags = i;
    }
}
