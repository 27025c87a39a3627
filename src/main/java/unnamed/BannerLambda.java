/*
 * Adapts one of two composable calls to Function2, with the Composer and an Integer (unboxed to
 * int) arriving as the invoke arguments. Each constructor fixes variant and stores the long color
 * together with either a Modifier or a Function0 in argument.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.SpeechErrorBannerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {
    // Selects which composable invoke renders.
    public final int variant;
    public final Object argument;
    public final long color;

    public BannerLambda(long j, Modifier modifier) {
        this.variant = 0;
        this.color = j;
        this.argument = modifier;
    }

    public BannerLambda(Function0 function0, long j) {
        this.variant = 1;
        this.argument = function0;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return AndroidCursorHandle_androidKt.b(this.color, (Modifier) this.argument, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // This case is reached only for variant 1, which only the Function0 constructor
                // sets, so argument holds a Function0 here and the cast cannot fail.
                return SpeechErrorBannerKt.permissionBannerContent((Function0) this.argument, this.color, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
