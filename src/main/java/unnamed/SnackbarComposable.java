/*
 * Adapts a SnackbarData to a Kotlin two-argument composable lambda. It casts the arguments to a
 * Composer and a Number converted to int, then calls one of two static SnackbarKt helpers chosen
 * by mode.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SnackbarComposable implements Function2 {
    public final SnackbarData snackbarData;
    public final int mode;

    public SnackbarComposable(SnackbarData snackbarData, int i) {
        this.mode = i;
        this.snackbarData = snackbarData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        SnackbarData snackbarData = this.snackbarData;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Mode 0 selects the first helper, and every other mode value selects the second.
        switch (i) {
            case 0:
                return SnackbarKt.a(snackbarData, composer, intValue);
            default:
                return SnackbarKt.e(snackbarData, composer, intValue);
        }
    }
}
