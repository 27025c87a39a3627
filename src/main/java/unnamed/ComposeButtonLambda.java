/*
 * Function2 that holds the arguments of one composable call and replays them when invoked with a
 * Composer and an Integer, choosing among four generated functions by index. The two constructors
 * set the same fields and differ only in whether the boolean or the Function0 comes second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.auth.AuthScreenUserSelectorButtonKt;
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.sort.SortButtonKt;

import io.intercom.android.sdk.tickets.TicketProgressBannerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeButtonLambda implements Function2 {
    public final int index;
    public final String text;
    public final Function0 action;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are passed unchanged to the target as its two int arguments just before
     * the Composer.
     */
    public ComposeButtonLambda(String str, Function0 function0, boolean z, Modifier modifier, int i, int i2, int i3) {
        this.index = i3;
        this.text = str;
        this.action = function0;
        this.enabled = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 calls AuthScreenUserSelectorButtonKt.d, 1 MultiSelectPickerModalKt.h, 2
        // SortButtonKt.c, and any other value TicketProgressBannerKt.b, always with the stored
        // fields first. The second argument is unboxed, so it must be a non-null Integer.
        switch (this.index) {
            case 0:
                return AuthScreenUserSelectorButtonKt.d(this.text, this.action, this.enabled, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MultiSelectPickerModalKt.h(this.text, this.action, this.enabled, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SortButtonKt.c(this.text, this.action, this.enabled, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TicketProgressBannerKt.b(this.text, this.action, this.enabled, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ComposeButtonLambda(String str, boolean z, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.index = i3;
        this.text = str;
        this.enabled = z;
        this.action = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
