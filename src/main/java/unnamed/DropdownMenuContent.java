/*
 * Captures the ten arguments of a dropdown menu call so that Compose can run it later as a
 * two-argument function. invoke copies every field into a local. It casts the first argument to
 * the Composer and unboxes the second as an int. It then forwards the captured values, followed by
 * those two, to the call that kind selects.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that draws a dropdown menu from its captured arguments. kind chooses between
 * the Material3 menu and the Daldaro menu.
 */
public final class DropdownMenuContent implements Function2
{
    public final long minWidth;
    public final int kind;
    public final int maxHeight;
    public final int maxItems;
    public final ScrollState scrollState;
    public final Function0 onDismissRequest;
    public final Function3 content;
    public final Modifier modifier;
    public final PopupProperties popupProperties;
    public final boolean expanded;

    /**
     * The parameters follow the order of the forwarded call, except the trailing int, which
     * becomes kind rather than a menu argument. maxHeight and maxItems are the two ints before it.
     * A new menu argument belongs at the matching place in the constructor and in both calls.
     */
    public DropdownMenuContent(boolean expanded, Function0 function0, Modifier modifier, long minWidth, ScrollState scrollState, PopupProperties popupProperties, Function3 function3, int maxHeight, int maxItems, int i) {
        this.kind = i;
        this.expanded = expanded;
        this.onDismissRequest = function0;
        this.modifier = modifier;
        this.minWidth = minWidth;
        this.scrollState = scrollState;
        this.popupProperties = popupProperties;
        this.content = function3;
        this.maxHeight = maxHeight;
        this.maxItems = maxItems;
    }

    @Override
    public final Object invoke(Object content, Object scope) {
        int kind2 = this.kind;
        // The local exposed holds the expanded flag and goes first in both calls.
        boolean exposed = this.expanded;
        Function0 onDismiss = this.onDismissRequest;
        Modifier modify = this.modifier;
        long minWidth = this.minWidth;
        ScrollState scrollState = this.scrollState;
        PopupProperties popupProperties = this.popupProperties;
        Function3 onContent = this.content;
        int maxHeight = this.maxHeight;
        int maxItems = this.maxItems;
        // kind 0 calls AndroidMenu_androidKt.j and any other value calls DaldaroDropdownMenuKt.a.
        // Both get the same arguments in the same order.
        switch (kind2) {
            case 0:
                Composer request = (Composer)content;
                // A second argument that is not an Integer throws ClassCastException, and a null
                // one throws NullPointerException on unboxing, in either branch.
                int index = ((Integer)scope).intValue();
                return AndroidMenu_androidKt.j(exposed, onDismiss, modify, minWidth, scrollState, popupProperties, onContent, maxHeight, maxItems, request, index);
            default:
                Composer request2 = (Composer)content;
                int index2 = ((Integer)scope).intValue();
                return DaldaroDropdownMenuKt.a(exposed, onDismiss, modify, minWidth, scrollState, popupProperties, onContent, maxHeight, maxItems, request2, index2);
        }
    }
}
