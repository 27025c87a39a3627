/*
 * Holds the arguments of a material3 list item or search bar call so that Compose can invoke it
 * later with a Composer and an Integer. Two constructors fill the same generic fields: the first
 * fixes caseIndex to 0 for the list item, and the second takes the index for one of two
 * SearchBarKt targets. Object fields are cast back in invoke to the types each case needs, so the
 * constructor used must match caseIndex.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContentFactory implements Function2 {
    public final int caseIndex;
    /**
     * Field names follow the search bar use: in case 0, state, shape, colors and trailing hold
     * Function2 slots, and scrollBehavior holds the ListItemColors.
     */
    public final Object state;
    public final Function2 content;
    public final Modifier modifier;
    public final Object shape;
    public final Object colors;
    public final float minWidth;
    public final float maxWidth;
    public final Object trailing;
    public final Object scrollBehavior;
    public final int changedBits;
    public final int changedBits2;

    public SearchBarContentFactory(Function2 function2, Modifier modifier, Function2 function22, Function2 function23, Function2 function24, Function2 function25, ListItemColors listItemColors, float f, float f2, int i, int i2) {
        // Always 0 here, so invoke takes the ListItemKt branch and reads the fields as slots and
        // colors.
        this.caseIndex = 0;
        this.content = function2;
        this.modifier = modifier;
        this.state = function22;
        this.shape = function23;
        this.colors = function24;
        this.trailing = function25;
        this.scrollBehavior = listItemColors;
        // In the list item case, the two floats are kept in minWidth and maxWidth and passed on in
        // the same positions, with no range checked.
        this.minWidth = f;
        this.maxWidth = f2;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    /**
     * With i3 equal to 1, invoke expects obj to be a PopupProperties and obj2 a Function3; with
     * any value other than 0 or 1, it expects a WindowInsets and a SearchBarScrollBehavior. The
     * two elevations go into minWidth and maxWidth.
     */
    public SearchBarContentFactory(SearchBarState searchBarState, Function2 content2, Modifier modifier, Shape shape2, SearchBarColors searchBarColors, float expandedShadowElevation, float collapsedShadowElevation, Object obj, Object obj2, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.state = searchBarState;
        this.content = content2;
        this.modifier = modifier;
        this.shape = shape2;
        this.colors = searchBarColors;
        this.minWidth = expandedShadowElevation;
        this.maxWidth = collapsedShadowElevation;
        this.trailing = obj;
        this.scrollBehavior = obj2;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A mismatch between constructor and index only shows up here, as a ClassCastException at
        // the first wrong cast.
        switch (this.caseIndex) {
            case 0:
                Function2 function2 = (Function2) this.state;
                Function2 function22 = (Function2) this.shape;
                Function2 function23 = (Function2) this.colors;
                Function2 function24 = (Function2) this.trailing;
                ListItemColors listItemColors = (ListItemColors) this.scrollBehavior;
                return ListItemKt.a(this.content, this.modifier, function2, function22, function23, function24, listItemColors, this.minWidth, this.maxWidth, this.changedBits, this.changedBits2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SearchBarKt.N((SearchBarState) this.state, this.content, this.modifier, (Shape) this.shape, (SearchBarColors) this.colors, this.minWidth, this.maxWidth, (PopupProperties) this.trailing, (Function3) this.scrollBehavior, this.changedBits, this.changedBits2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SearchBarKt.I((SearchBarState) this.state, this.content, this.modifier, (Shape) this.shape, (SearchBarColors) this.colors, this.minWidth, this.maxWidth, (WindowInsets) this.trailing, (SearchBarScrollBehavior) this.scrollBehavior, this.changedBits, this.changedBits2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
