/*
 * Composable content callback holding a color scheme, motion scheme, shapes, typography, inner
 * content and the changed and defaults ints. invoke passes all of them to a MaterialThemeKt
 * function, followed by the Composer and the unboxed int that Compose supplies. The variant given
 * to the constructor picks the function: 0 calls d, and any other value calls b.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Typed lambda used when composing a Material theme around content.
public final /* synthetic */ class MaterialThemeContent implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ ColorScheme colorScheme;
    public final /* synthetic */ MotionScheme motionScheme;
    public final /* synthetic */ Shapes shapes;
    public final /* synthetic */ Typography typography;
    public final /* synthetic */ Function2 content;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    /**
     * The variant is the last parameter, after changed and defaults, although its field comes
     * first.
     */
    public /* synthetic */ MaterialThemeContent(ColorScheme colorScheme, MotionScheme motionScheme, Shapes shapes, Typography typography, Function2 function2, int i, int i2, int i3) {
        this.variant = i3;
        this.colorScheme = colorScheme;
        this.motionScheme = motionScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        if (this.variant != 0) {
            Composer composer2 = (Composer) obj;
            // obj2 must be a boxed Integer, because a null would fail when unboxed. Both branches
            // pass the stored values in the same order.
            intValue = ((Integer) obj2).intValue();
            return MaterialThemeKt.b(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, this.changed, this.defaults, composer2, intValue);
        }
        Composer composer = (Composer) obj;
        intValue = ((Integer) obj2).intValue();
        return MaterialThemeKt.d(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, this.changed, this.defaults, composer, intValue);
    }
}
