/*
 * Packs the arguments for one of two composable calls into a Function3 that is later invoked with
 * three arguments. The constructor used fixes the variant, and the variant decides how extra is
 * cast back.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipOrTextFieldLambda implements Function3 {
    public final int variant;
    public final long colorValue;
    public final Function2 content;
    /**
     * Holds a Function2 in variant 0 and a TextStyle in variant 1.
     */
    public final Object extra;

    /**
     * Variant 1: colorValue, the TextStyle and content are passed on together with a Modifier to
     * TextFieldImplKt.g.
     */
    public ChipOrTextFieldLambda(long j, TextStyle textStyle, Function2 function2) {
        this.variant = 1;
        this.colorValue = j;
        this.extra = textStyle;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Object obj4 = this.extra;
        switch (i) {
            case 0:
                Function2 function2 = (Function2) obj4;
                return ChipKt.A(this.content, function2, this.colorValue, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                TextStyle textStyle = (TextStyle) obj4;
                return TextFieldImplKt.g(this.colorValue, textStyle, this.content, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Variant 0: content, the second Function2 and colorValue are passed on to ChipKt.A.
     */
    public ChipOrTextFieldLambda(Function2 function2, Function2 function22, long j) {
        this.variant = 0;
        this.content = function2;
        this.extra = function22;
        this.colorValue = j;
    }
}
