/*
 * Holds the arguments of one of two Compose calls so they can run later as a Function2 of a
 * Composer and an Integer. The String constructor sets id 0, and invoke then calls PillKt.b. The
 * Function0 constructor sets id 1, and invoke then calls ProgressIndicatorKt.h. The two shapes
 * share fields, so content and drawable hold different types for each id and are cast back in
 * invoke.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.ui.components.pills.PillKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PillOrProgressContent implements Function2 {
    public final int id;
    public final Object content;
    public final Modifier modifier;
    public final int mode;
    public final long color;
    public final Object drawable;
    public final float size;
    public final long background;
    public final int changed;
    public final int defaults;

    /**
     * In the id 0 shape, the int mode comes before the color long. The id 1 constructor takes both
     * longs before mode, yet both constructors fill the same fields.
     */
    public PillOrProgressContent(
            String str,
            Modifier modifier,
            int i,
            long j,
            TextStyle textStyle,
            float f,
            long j2,
            int i2,
            int i3) {
        this.id = 0;
        this.content = str;
        this.modifier = modifier;
        this.mode = i;
        this.color = j;
        this.drawable = textStyle;
        this.size = f;
        this.background = j2;
        this.changed = i2;
        this.defaults = i3;
    }

    public PillOrProgressContent(
            Function0 function0,
            Modifier modifier,
            long j,
            long j2,
            int i,
            float f,
            Function1 function1,
            int i2,
            int i3) {
        this.id = 1;
        this.content = function0;
        this.modifier = modifier;
        this.color = j;
        this.background = j2;
        this.mode = i;
        this.size = f;
        this.drawable = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The casts match what the id 0 constructor stored: content must be the String and
                // drawable the TextStyle. The Integer is unboxed, so a null second argument
                // throws.
                return PillKt.b((String) this.content, this.modifier, this.mode, this.color, (TextStyle) this.drawable, this.size,
                        this.background, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any id other than 0 ends here, which with these constructors means id 1. content
                // is cast back to the Function0 and drawable to the Function1.
                return ProgressIndicatorKt.h((Function0) this.content, this.modifier, this.color, this.background, this.mode,
                        this.size, (Function1) this.drawable, this.changed,
                        this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
