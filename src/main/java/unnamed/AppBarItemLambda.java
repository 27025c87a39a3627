/*
 * Adapts a ClickableAppBarItem to a two-argument function that takes a Composer and a boxed int.
 * The switchIndex, fixed at construction, picks which of three static ClickableAppBarItem methods
 * receives the item; index 2 and every other value fall to the default.
 */
package unnamed;

import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AppBarItemLambda implements Function2 {

    public final int switchIndex;
    public final ClickableAppBarItem item;

    public AppBarItemLambda(ClickableAppBarItem clickableAppBarItem, int i) {
        this.switchIndex = i;
        this.item = clickableAppBarItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        ClickableAppBarItem clickableAppBarItem = this.item;
        Composer composer = (Composer) obj;
        // Unboxing here means a null second argument throws before any branch runs.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return ClickableAppBarItem.d(clickableAppBarItem, composer, intValue);
            case 1:
                return ClickableAppBarItem.c(clickableAppBarItem, composer, intValue);
            default:
                return ClickableAppBarItem.f(clickableAppBarItem, composer, intValue);
        }
    }
}
