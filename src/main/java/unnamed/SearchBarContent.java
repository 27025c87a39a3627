/*
 * Captures the arguments of a Material3 search bar call so that Compose can run it later as a
 * two-argument function. kind selects the target: 0 calls SearchBarKt.o and any other value calls
 * SearchBarKt.m. Both get the same arguments in the same order. invoke copies each field to a
 * local, casts the first argument to the Composer and unboxes the second as an int. It then
 * appends those two after the captured values.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContent implements Function2
{
    public final Shape shape;
    public final Modifier modifier;
    public final Function3 trailingContent;
    public final int kind;
    public final SearchBarState searchBarState;
    public final int maxWidth;
    public final DialogProperties dialogProperties;
    public final SearchBarColors colors;
    public final int minWidth;
    public final Function2 leadingContent;
    public final float verticalPadding;
    public final float horizontalPadding;
    public final Function2 content;

    /**
     * The parameters follow the order of the forwarded call, except the trailing i3, which becomes
     * kind. f and f2 become the horizontal and vertical padding. i and i2 are stored as minWidth
     * and maxWidth.
     */
    public SearchBarContent(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function2 function22, DialogProperties dialogProperties, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.searchBarState = searchBarState;
        this.content = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.leadingContent = function22;
        this.dialogProperties = dialogProperties;
        this.trailingContent = function3;
        this.minWidth = i;
        this.maxWidth = i2;
    }

    @Override
    public final Object invoke(Object content, Object scope) {
        int i = this.kind;
        SearchBarState searchBarState = this.searchBarState;
        Function2 content2 = this.content;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        SearchBarColors colors = this.colors;
        float horizontalPadding = this.horizontalPadding;
        float verticalPadding = this.verticalPadding;
        Function2 onLead = this.leadingContent;
        DialogProperties properties = this.dialogProperties;
        Function3 onTrailing = this.trailingContent;
        // The local names are swapped relative to the fields, but the values keep constructor
        // order: i is passed as the eleventh argument and i2 as the twelfth.
        int maxWidth = this.minWidth;
        int minWidth = this.maxWidth;
        switch (i) {
            case 0:
                Composer request = (Composer)content;
                // A second argument that is not an Integer throws ClassCastException, and a null
                // one throws NullPointerException on unboxing, in either branch.
                int index = ((Integer)scope).intValue();
                return SearchBarKt.o(searchBarState, content2, modifier, shape, colors, horizontalPadding, verticalPadding, onLead, properties, onTrailing, maxWidth, minWidth, request, index);
            default:
                Composer request2 = (Composer)content;
                int index2 = ((Integer)scope).intValue();
                return SearchBarKt.m(searchBarState, content2, modifier, shape, colors, horizontalPadding, verticalPadding, onLead, properties, onTrailing, maxWidth, minWidth, request2, index2);
        }
    }
}
