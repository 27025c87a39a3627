/*
 * Holds a modifier, a content lambda and a changed flag so that one of three Compose providers can
 * be invoked later with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuProviderContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;

    public TextContextMenuProviderContent(Modifier modifier, Function2 content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer and integer are cast and unboxed once before the switch, so a bad argument
        // throws before kind is even examined.
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 uses the dropdown provider helper, kind 1 uses the platform default providers
        // helper, and any other value uses SheetDefaultsKt.c, all with the same argument order.
        switch (kind) {
            case 0:
                return DefaultTextContextMenuDropdownProvider_androidKt.i(this.modifier, this.content, this.changed, composer, intValue);
            case 1:
                return PlatformDefaultTextContextMenuProviders_androidKt.a(this.modifier, this.content, this.changed, composer, intValue);
            default:
                return SheetDefaultsKt.c(this.modifier, this.content, this.changed, composer, intValue);
        }
    }
}
