/*
 * Keeps slider colours and an enabled flag. When invoked with a DrawScope and an Offset, it calls
 * one of five static SliderDefaults functions with those four values. Kinds 0 to 3 each map to
 * their own function, and any other kind goes to the default one.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class SliderDefaultsDrawLambda implements Function2 {
    public final int kind;
    public final SliderColors colors;
    public final boolean enabled;

    public SliderDefaultsDrawLambda(int kind, SliderColors sliderColors, boolean enabled) {
        this.kind = kind;
        this.colors = sliderColors;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before the switch, so a wrong argument type fails for every kind.
        DrawScope drawScope = (DrawScope) obj;
        Offset offset = (Offset) obj2;
        switch (this.kind) {
            case 0:
                return SliderDefaults.d(this.colors, this.enabled, drawScope, offset);
            case 1:
                return SliderDefaults.i(this.colors, this.enabled, drawScope, offset);
            case 2:
                return SliderDefaults.a(this.colors, this.enabled, drawScope, offset);
            case 3:
                return SliderDefaults.q(this.colors, this.enabled, drawScope, offset);
            default:
                return SliderDefaults.p(this.colors, this.enabled, drawScope, offset);
        }
    }
}
