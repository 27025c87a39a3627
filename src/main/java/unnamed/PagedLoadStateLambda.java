/*
 * Adapts a LoadStateAdapter to a two-argument function over a LoadType and a LoadState. It
 * forwards all three to PagedListAdapter.h for index 0 or PagedListAdapter.g for any other index.
 */
package unnamed;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.paging.LoadType;
import androidx.paging.PagedListAdapter;

import kotlin.jvm.functions.Function2;

public final class PagedLoadStateLambda implements Function2 {

    public final int switchIndex;

    public final LoadStateAdapter loadStateAdapter;

    public PagedLoadStateLambda(LoadStateAdapter loadStateAdapter, int i) {
        this.switchIndex = i;
        this.loadStateAdapter = loadStateAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        // Both casts happen before the switch, so arguments of the wrong type fail whichever
        // branch is chosen.
        LoadType type = (LoadType) obj;
        LoadState state = (LoadState) obj2;
        LoadStateAdapter loadStateAdapter = this.loadStateAdapter;
        switch (i) {
            case 0:
                return PagedListAdapter.h(loadStateAdapter, type, state);
            default:
                return PagedListAdapter.g(loadStateAdapter, type, state);
        }
    }
}
