/*
 * Holds a TextStyle and forwards it, together with the invoke arguments, to one of four calls
 * chosen by variant. The third argument is always unboxed as an Integer, and the second is cast to
 * Composer in every branch.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.ui.components.pickers.WheelPickerKt;

import kotlin.jvm.functions.Function3;

public final class TextStyleComposable implements Function3 {

    public final TextStyle textStyle;
    public final int variant;

    public TextStyleComposable(int variant, TextStyle textStyle) {
        this.variant = variant;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Object result;
        int changed = (int)(((Integer)object3));
        // The first argument's expected type depends on the variant: Modifier for 0, RowScope for
        // 1 and 2, and any type for other values, where it is passed on uncast.
        switch(this.variant) {
            case 0:
                result = TextFieldSizeKt.b(this.textStyle, ((Modifier)object), ((Composer)object2), changed);
                break;
            case 1:
                result = TimePickerKt.d(this.textStyle, ((RowScope)object), ((Composer)object2), changed);
                break;
            case 2:
                result = TimePickerKt.R(this.textStyle, ((RowScope)object), ((Composer)object2), changed);
                break;
            default:
                result = WheelPickerKt.f(this.textStyle, object, ((Composer)object2), changed);
        }

        return result;
    }
}
