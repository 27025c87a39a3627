/*
 * Binds a SearchBarState to a one-argument callback. invoke forwards the state and its argument to
 * SearchBarKt.P, with the argument cast to Density, when kind is 0. For any other kind it forwards
 * them to SearchBarKt.S, with the argument cast to LayoutCoordinates. The argument's type must
 * match the kind, or the cast throws a ClassCastException.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class SearchBarLayoutCallback implements Function1 {
    public final int kind;
    public final SearchBarState state;

    public SearchBarLayoutCallback(SearchBarState searchBarState, int kind) {
        this.kind = kind;
        this.state = searchBarState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        SearchBarState searchBarState = this.state;
        switch (kind) {
            case 0:
                return SearchBarKt.P(searchBarState, (Density) arg);
            default:
                return SearchBarKt.S(searchBarState, (LayoutCoordinates) arg);
        }
    }
}
