/*
 * Replays a basic tooltip composable call with a stored String and content lambda when Compose
 * invokes it with a Composer and an int.
 */
package unnamed;

import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TooltipContentLambda implements Function2 {
    public final int classId;
    public final Function2 content;
    public final String text;

    public TooltipContentLambda(String str, Function2 function2, int classId) {
        this.classId = classId;
        this.text = str;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        Function2 function2 = this.content;
        String str = this.text;
        // Id 0 calls the material3 internal BasicTooltipKt.i, and every other id calls the
        // foundation BasicTooltipKt.h. Both take the text, the content, the Composer and the int
        // in that order.
        switch (id) {
            case 0:
                return BasicTooltipKt.i(str, function2, composer, intValue);
            default:
                return androidx.compose.foundation.BasicTooltipKt.h(str, function2, composer, intValue);
        }
    }
}
