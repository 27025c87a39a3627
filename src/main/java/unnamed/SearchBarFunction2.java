/*
 * Holds a search bar state, dialog properties, a four-argument content function and two ints so
 * that one of two SearchBarKt calls can run later through the two-argument Kotlin function
 * interface, given a Composer and a boxed int.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SearchBarFunction2 implements Function2 {
    public final int lambdaId;
    public final SearchBarState state;
    public final DialogProperties properties;
    public final Function4 content;
    public final int changed;
    public final int defaults;

    public SearchBarFunction2(SearchBarState searchBarState, DialogProperties dialogProperties, Function4 function4, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = searchBarState;
        this.properties = dialogProperties;
        this.content = function4;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.lambdaId;
        SearchBarState searchBarState = this.state;
        DialogProperties dialogProperties = this.properties;
        Function4 function4 = this.content;
        int changed = this.changed;
        int defaults = this.defaults;
        // Id 0 selects h0 and any other id selects j; both get the five captured values in field
        // order, then the Composer and the unboxed int, so a non-Integer second argument throws
        // ClassCastException.
        switch (i) {
            case 0:
                return SearchBarKt.h0(searchBarState, dialogProperties, function4, changed, defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SearchBarKt.j(searchBarState, dialogProperties, function4, changed, defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
