/*
 * Captures one LazyPagingItems and an id, and on invoke hands the items to one of two reducer
 * accessors in each of two reducer classes. Ids 0 and 1 use the inbox reducer, and 2 and any other
 * value use the tickets list reducer.
 */
package unnamed;

import androidx.paging.compose.LazyPagingItems;

import io.intercom.android.sdk.m5.inbox.reducers.InboxPagingItemsReducerKt;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

import kotlin.jvm.functions.Function0;

public final class PagingItemsGetter implements Function0 {
    public final int classId;
    public final LazyPagingItems items;

    /**
     * Arguments are (items, classId); the items are stored as given and read again on every
     * invoke.
     */
    public PagingItemsGetter(LazyPagingItems items, int classId) {
        this.classId = classId;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        LazyPagingItems lazyPagingItems = this.items;

        switch (i) {
            case 0:
                return InboxPagingItemsReducerKt.a(lazyPagingItems);
            case 1:
                return InboxPagingItemsReducerKt.b(lazyPagingItems);
            case 2:
                return TicketsListReducerKt.a(lazyPagingItems);
            // Reached for 3 and any unlisted id, negative ones included.
            default:
                return TicketsListReducerKt.b(lazyPagingItems);
        }
    }
}
