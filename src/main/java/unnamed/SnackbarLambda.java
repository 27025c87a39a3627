/*
 * Defers a call on one snackbar's data as a no-argument function for use as a callback. Variant 0
 * goes to SnackbarHostKt, while variant 1 and any other value go to two different members of
 * SnackbarKt, each given the captured data.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarKt;

import kotlin.jvm.functions.Function0;

public final class SnackbarLambda implements Function0 {
    public final int variant;
    public final SnackbarData data;

    public SnackbarLambda(SnackbarData data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        SnackbarData snackbarData = this.data;
        switch (variant) {
            case 0:
                return SnackbarHostKt.i(snackbarData);
            case 1:
                return SnackbarKt.i(snackbarData);
            default:
                return SnackbarKt.d(snackbarData);
        }
    }
}
