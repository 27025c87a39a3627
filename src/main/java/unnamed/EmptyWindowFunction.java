/*
 * Window extensions Function that casts its argument to a list of WindowLayoutInfo and returns
 * WindowLayoutInfoUtil.translate of it. Any other argument type fails with a ClassCastException.
 */
package unnamed;

import androidx.window.extensions.core.util.function.Function;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.List;

public final /* synthetic */ class EmptyWindowFunction implements Function {
    @Override // androidx.window.extensions.core.util.function.Function
    public final Object apply(Object obj) {
        List<WindowLayoutInfo> list = (List) obj;
        return WindowLayoutInfoUtil.translate(list);
    }
}
