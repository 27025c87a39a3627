/*
 * Stores a Modifier, a content function and a flags int, and when invoked with a Composer and a
 * boxed int passes all five values to CartesianChartHostKt.e for variant 0 or
 * IntercomPostActivityKt.a for any other value, returning that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartHostKt;

import io.intercom.android.sdk.post.IntercomPostActivityKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChartHostLambda implements Function2 {
    // selects which composable this lambda delegates to
    public final int variant;
    public final Modifier modifier;
    /**
     * Handed through untouched to whichever target runs; this class never calls it itself.
     */
    public final Function3 content;
    public final int changedFlags;

    public ChartHostLambda(Modifier modifier, Function3 content, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return CartesianChartHostKt.e(this.modifier, this.content, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return IntercomPostActivityKt.a(this.modifier, this.content, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
