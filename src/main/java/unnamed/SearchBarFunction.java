/*
 * Zero-argument function bound to a SearchBarState and a CoroutineScope. Its kind picks the
 * Compose routine that invoke calls with those two values: SearchBarDefaults.A for 0,
 * SearchBarKt.k for 1, SearchBarKt.U for 2 and SearchBarKt.m0 for any other value.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SearchBarFunction
implements Function0 {
    public final SearchBarState state;
    public final int kind;
    public final CoroutineScope scope;

    /**
     * This two-argument form always uses kind 0.
     */
    public SearchBarFunction(SearchBarState searchBarState, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.state = searchBarState;
        this.scope = coroutineScope;
    }

    /**
     * The argument order differs from the other constructor; the different parameter types keep
     * the two overloads apart.
     */
    public SearchBarFunction(CoroutineScope coroutineScope, SearchBarState searchBarState, int n) {
        this.kind = n;
        this.scope = coroutineScope;
        this.state = searchBarState;
    }


    @Override
    public final Object invoke() {
        int n = this.kind;
        CoroutineScope coroutineScope = this.scope;
        SearchBarState searchBarState = this.state;
        switch (n) {
            default: {
                return SearchBarKt.m0(searchBarState, coroutineScope);
            }
            case 2: {
                return SearchBarKt.U(searchBarState, coroutineScope);
            }
            case 1: {
                return SearchBarKt.k(searchBarState, coroutineScope);
            }
            case 0: {
                return SearchBarDefaults.A(searchBarState, coroutineScope);
            }
        }
    }
}
