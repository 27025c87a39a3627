/*
 * Adapts a ToggleableAppBarItem to Kotlin's two-argument function interface, so Compose-style code
 * can call it with a Composer and an int; the mode fixed at construction picks which static entry
 * point receives the item.
 */
package unnamed;

import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AppBarItemInvoker implements Function2 {
    public final ToggleableAppBarItem item;
    public final int mode;

    public AppBarItemInvoker(ToggleableAppBarItem toggleableAppBarItem, int mode) {
        this.mode = mode;
        this.item = toggleableAppBarItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Modes 0 and 1 each pick a fixed target, and any other value, negatives included, goes to
        // the default branch. The second argument must be an Integer, or the cast throws
        // ClassCastException before any target runs.
        switch (mode) {
            case 0:

                return ToggleableAppBarItem.a(item, (Composer) composer, ((Integer) changed).intValue());
            case 1:
				return ToggleableAppBarItem.e(item, (Composer) composer, ((Integer) changed).intValue());
            default:
				return ToggleableAppBarItem.g(item, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
