/*
 * Stores the arguments of either a floating toolbar call for kinds 0 and 1 or a search bar call
 * for kind 2, and replays it when invoked with a Composer and a boxed int. The slots first,
 * second, third, colors, insets and trailing hold different types per constructor, and invoke
 * casts them back according to kind. The search bar constructor always sets kind 2, while the
 * toolbar constructor takes kind from the caller and must be given 0 or 1, because invoke sends
 * any other kind to the search bar and casts the slots to search bar types.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToolbarLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final PaddingValues padding;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Holds the search bar colors for kind 2 but the trailing toolbar content lambda for kinds 0
     * and 1.
     */
    public final Object colors;
    /**
     * The two heights are raw floats handed through for both families.
     */
    public final float minHeight;
    public final float maxHeight;
    /**
     * Holds WindowInsets for kind 2 and the toolbar action lambda for kinds 0 and 1.
     */
    public final Object insets;
    public final boolean expanded;
    /**
     * Holds the trailing search bar content for kind 2 but the leading toolbar content for kinds 0
     * and 1.
     */
    public final Function3 trailing;
    public final int flagsA;
    public final int flagsB;

    // Constructor for Kind 2 (SearchBar)
    public ToolbarLambda(SearchBarState searchBarState, PredictiveBackState predictiveBackState, Function2 function, PaddingValues paddingValues, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float minHeight, float maxHeight, WindowInsets windowInsets, boolean expanded, Function3 trailing, int flagsA, int flagsB) {
        this.kind = 2;
        this.first = searchBarState;
        this.second = predictiveBackState;
        this.third = function;
        this.padding = paddingValues;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.insets = windowInsets;
        this.expanded = expanded;
        this.trailing = trailing;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    // Constructor for Kinds 0 and 1 (FloatingToolbar)
    public ToolbarLambda(Modifier modifier, boolean expanded, Function1 callback, FloatingToolbarColors colors, PaddingValues padding, FloatingToolbarScrollBehavior scrollBehavior, Shape shape, Function3 leading, Function3 trailing, float minHeight, float maxHeight, Function3 action, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.expanded = expanded;
        this.first = callback;
        this.second = colors;
        this.padding = padding;
        this.third = scrollBehavior;
        this.shape = shape;
        // Leading content goes into trailing and trailing content into colors; invoke reads them
        // back from the same slots, so the toolbar still gets leading then trailing.
        this.trailing = leading;
        this.colors = trailing;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.insets = action;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                // Slots are unpacked in toolbar order: trailing supplies the leading lambda,
                // colors the trailing one and insets the action.
                return FloatingToolbarKt.B(this.modifier, this.expanded, (Function1) this.first, (FloatingToolbarColors) this.second, this.padding, (FloatingToolbarScrollBehavior) this.third, this.shape, this.trailing, (Function3) this.colors, this.minHeight, this.maxHeight, (Function3) this.insets, this.flagsA, this.flagsB, composer, intValue);
            case 1:
                return FloatingToolbarKt.w(this.modifier, this.expanded, (Function1) this.first, (FloatingToolbarColors) this.second, this.padding, (FloatingToolbarScrollBehavior) this.third, this.shape, this.trailing, (Function3) this.colors, this.minHeight, this.maxHeight, (Function3) this.insets, this.flagsA, this.flagsB, composer, intValue);
            // Any kind other than 0 and 1 is treated as the search bar.
            default:
                return SearchBarKt.u((SearchBarState) this.first, (PredictiveBackState) this.second, (Function2) this.third, this.padding, this.modifier, this.shape, (SearchBarColors) this.colors, this.minHeight, this.maxHeight, (WindowInsets) this.insets, this.expanded, this.trailing, this.flagsA, this.flagsB, composer, intValue);
        }
    }
}
