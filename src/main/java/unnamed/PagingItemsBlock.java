/*
 * Stores a selector function and a LazyPagingItems, so that a one-argument call with an integer is
 * passed on, together with both stored values, to one of two LazyFoundationExtensionsKt helpers.
 */
package unnamed;

import androidx.paging.compose.LazyFoundationExtensionsKt;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function1;

public final class PagingItemsBlock implements Function1 {
    public final int kind;
    public final Function1 selector;
    public final LazyPagingItems lazyPagingItems;

    public PagingItemsBlock(Function1 selector, LazyPagingItems lazyPagingItems, int kind) {
        this.kind = kind;
        this.selector = selector;
        this.lazyPagingItems = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 uses helper a and any other kind uses helper b. The argument is unboxed from
        // Integer, so null throws NullPointerException.
        switch (this.kind) {
            case 0:
                return LazyFoundationExtensionsKt.a(this.selector, this.lazyPagingItems, ((Integer) obj).intValue());
            default:
                return LazyFoundationExtensionsKt.b(this.selector, this.lazyPagingItems, ((Integer) obj).intValue());
        }
    }
}
