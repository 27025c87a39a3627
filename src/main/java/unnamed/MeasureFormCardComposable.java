/*
 * Captures the arguments of a measure form card composable so it can later be invoked as a Compose
 * content lambda. invoke() receives the Composer and a boxed int, then calls MeasureFormCardKt.n
 * for kind 0 or MeasureFormCardKt.B for any other kind, passing the six captured values first.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureFormCardComposable implements Function2 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onAction;
    public final String text;
    public final Function1 onValueChange;
    /**
     * This is separate from the int passed to invoke: it is captured at construction and passed
     * just before the Composer, while the invocation int follows the Composer.
     */
    public final int changed;

    public MeasureFormCardComposable(boolean z, boolean z2, Function0 function0, String str, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onAction = function0;
        this.text = str;
        this.onValueChange = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MeasureFormCardKt.n(this.firstFlag, this.secondFlag, this.onAction, this.text, this.onValueChange, this.changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return MeasureFormCardKt.B(this.firstFlag, this.secondFlag, this.onAction, this.text, this.onValueChange, this.changed, composer2, intValue2);
        }
    }
}
