/*
 * Wraps a captured function as an androidx Function over lists. apply casts its input to List and
 * passes it, with that function, to the DataSource, ItemKeyedDataSource, PageKeyedDataSource or
 * PositionalDataSource helper chosen by index.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import java.util.List;

public final class ListFunctionDispatcher2 implements Function {
    public final Function function;
    public final int index;

    public ListFunctionDispatcher2(Function function, int i) {
        this.index = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.index) {
            case 0:
                return DataSource.Factory.a(this.function, (List) input);
            case 1:
                return ItemKeyedDataSource.f(this.function, (List) input);
            case 2:
                return PageKeyedDataSource.f(this.function, (List) input);
            // Index 3 and any value outside 0 to 2 use the PositionalDataSource helper.
            default:
                return PositionalDataSource.h(this.function, (List) input);
        }
    }
}
