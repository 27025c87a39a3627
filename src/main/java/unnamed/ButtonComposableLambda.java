/*
 * Adapts a button style and flag into a two-argument callable that takes a Compose Composer and a
 * boxed int, and forwards all of them to one of two DaldaroButtonKt functions picked by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle;

import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
    public final int variant;
    public final DaldaroButtonStyle style;
    public final boolean flag;

    public ButtonComposableLambda(DaldaroButtonStyle style, boolean flag, int variant) {
        this.variant = variant;
        this.style = style;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Unboxing throws NullPointerException on a null second argument and ClassCastException on
        // a non-Integer.
        int intValue = ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                return DaldaroButtonKt.renderButtonContent(this.style, this.flag, (Composer) composerObject, intValue);
            // Any variant other than 0, such as 1 or -3, lands here.
            default:
                return DaldaroButtonKt.renderButtonPreview(this.style, this.flag, (Composer) composerObject, intValue);
        }
    }
}
