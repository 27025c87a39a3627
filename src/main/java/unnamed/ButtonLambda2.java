/*
 * Compose lambda object that holds padding and content and, when invoked with a Composer and a
 * boxed int, forwards them to one of six composable functions chosen by kind. Both constructors
 * store the same three fields and differ only in parameter order. Kinds 0 and 1 go to ButtonKt, 2
 * and 3 to the speech result functions, 4 to SplitButtonDefaults and any other value to
 * ToggleButtonKt.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda2 implements Function2 {
    public final int kind;
    public final PaddingValues padding;
    public final Function3 content;

    public ButtonLambda2(PaddingValues padding, Function3 content, int kind) {
        this.kind = kind;
        this.padding = padding;
        this.content = content;
    }

    /**
     * Same state as the other constructor with the first two parameters swapped.
     */
    public ButtonLambda2(Function3 content, PaddingValues padding, int kind) {
        this.kind = kind;
        this.content = content;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        // The second argument must be a boxed Integer; it is unboxed and passed on unchanged after
        // the composer.
        int intValue = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                return ButtonKt.k(this.padding, this.content, composer, intValue);
            case 1:
                return ButtonKt.g(this.padding, this.content, composer, intValue);
            case 2:
                return HospitalSpeechResultsKt.i(this.padding, this.content, composer, intValue);
            case 3:
                return SpeechResultsKt.z(this.padding, this.content, composer, intValue);
            case 4:
                return SplitButtonDefaults.o(this.padding, this.content, composer, intValue);
            // Any kind other than 0 to 4, negatives included, lands here, so an out-of-range kind
            // does not fail.
            default:
                return ToggleButtonKt.b(this.padding, this.content, composer, intValue);
        }
    }
}
