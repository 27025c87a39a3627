/*
 * Defers a toggleable profile row and a one-argument callback into a no-argument action. When
 * invoked, it passes both to one of two static ToggleableRowKt functions selected by mode.
 */
package unnamed;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ToggleableRowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleableRowAction implements Function0 {

    public final int mode;
    public final Function1 callback;
    public final ProfileScreenListItem.ToggleableRow row;

    public ToggleableRowAction(int mode, ProfileScreenListItem.ToggleableRow toggleableRow, Function1 function1) {
        this.mode = mode;
        this.callback = function1;
        this.row = toggleableRow;
    }

    @Override
    public final Object invoke() {
        // Mode 0 takes the first target and any other value the default. Both receive the callback
        // before the row.
        switch (mode) {
            case 0:
                return ToggleableRowKt.f(this.callback, this.row);

            default:
                return ToggleableRowKt.b(this.callback, this.row);
        }
    }
}
