/*
 * A one-argument callback bound to a LoadStateAdapter. Each call receives CombinedLoadStates and
 * passes the adapter and those states to PagingDataAdapter.h when kind is 0, or to g for any other
 * kind, returning that result.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;

import kotlin.jvm.functions.Function1;

public final class LoadStateListener implements Function1 {
    public final LoadStateAdapter loadStateAdapter;
    public final int kind;

    public LoadStateListener(LoadStateAdapter loadStateAdapter, int kind) {
        this.kind = kind;
        this.loadStateAdapter = loadStateAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        LoadStateAdapter loadStateAdapter = this.loadStateAdapter;
        // The cast runs before the switch, so an argument that is not CombinedLoadStates fails for
        // every kind.
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) obj;
        switch (kind) {
            case 0:
                return PagingDataAdapter.h(loadStateAdapter, combinedLoadStates);
            default:
                return PagingDataAdapter.g(loadStateAdapter, combinedLoadStates);
        }
    }
}
