/*
 * Captures a list, a modifier and two int masks as a two-argument function. On invoke it casts the
 * first argument to the composer, unboxes the second from an Integer, and calls one of eight
 * composables that all take the same six-argument shape. Two constructors exist so that either
 * argument order builds the same kind of instance, and kind picks the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.permission.MicrophonePermissionRationaleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.FormIconsStackKt;
import de.daldaro.core.mobile.ui.syncmodal.components.SyncStatusBannerKt;

import io.intercom.android.sdk.m5.components.TeamPresenceRowKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.ui.component.ErrorMessageLayoutKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposableLayoutLambda implements Function2 {
    // selects which composable is invoked
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;
    public final List items;

    /**
     * This constructor takes the list first; it stores the same fields as the modifier-first one,
     * and only the parameter order differs.
     */
    public ComposableLayoutLambda(List list, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.items = list;
        this.modifier = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int defaultFlags = this.defaultFlags;
        int changed = this.changed;
        int kind = this.kind;
        List list = this.items;
        Modifier modifier = this.modifier;
        int intValue = ((Integer) obj2).intValue();
        // Kinds 0 to 6 map to fixed targets, with 3 and 4 both reaching GenericFormCardKt through
        // different functions. Every other value, 7 included, takes the default.
        switch (kind) {
            case 0:
                return ErrorMessageLayoutKt.a(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
            case 1:
                return FIleAttachmentListKt.d(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
            case 2:
                return FormIconsStackKt.b(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
            case 3:
                return GenericFormCardKt.u(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
            case 4:
                return GenericFormCardKt.l(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
            case 5:
                return MicrophonePermissionRationaleKt.b(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
            case 6:
                return SyncStatusBannerKt.c(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
            default:
                return TeamPresenceRowKt.a(modifier, list, changed, defaultFlags, (Composer) obj, intValue);
        }
    }

    /**
     * Both overloads take kind as the final argument, after changed and the default flags.
     */
    public ComposableLayoutLambda(Modifier modifier, List list, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.items = list;
        this.changed = i;
        this.defaultFlags = i2;
    }
}
