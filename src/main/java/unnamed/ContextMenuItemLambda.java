/*
 * Adapts ComposableSingletons$ContextMenuUiKt.b to Function8 by casting eight untyped arguments,
 * in the order modifier, label, Boolean, colors, icon, click callback, Composer and int, and
 * forwarding them unchanged, so callers must pass them in exactly this order.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuItemLambda implements Function8 {
    @Override // kotlin.jvm.functions.Function8
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        Modifier modifier = (Modifier) obj;
        String label = (String) obj2;
        Boolean bool = (Boolean) obj3;
        ContextMenuColors colors = (ContextMenuColors) obj4;
        Function3 icon = (Function3) obj5;
        Function0 onClick = (Function0) obj6;
        Composer composer = (Composer) obj7;
        // The eighth argument must be a non-null Integer, since unboxing null throws
        // NullPointerException.
        int intValue = ((Integer) obj8).intValue();
        return ComposableSingletons$ContextMenuUiKt.b(modifier, label, bool, colors, icon, onClick, composer, intValue);
    }
}
