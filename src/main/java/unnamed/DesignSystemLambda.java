package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.DesignSystemKt;
import de.daldaro.core.mobile.ui.colors.DaldaroColors;
import de.daldaro.core.mobile.ui.colors.DaldaroMeaninglessColors;

import kotlin.jvm.functions.Function2;

/**
 * Carries two color sets and a content lambda into a two-argument callback. It forwards them,
 * together with the Composer and int it receives, to DesignSystemKt.a for kind 0 or to
 * DesignSystemKt.f otherwise.
 */
public final class DesignSystemLambda implements Function2 {
    public final int kind;
    public final DaldaroMeaninglessColors meaninglessColors;
    public final DaldaroColors colors;

    public final Function2 content;

    public DesignSystemLambda(final DaldaroMeaninglessColors daldaroMeaninglessColors, final DaldaroColors daldaroColors, final Function2 function2, final int kind) {
        this.kind = kind;
        this.meaninglessColors = daldaroMeaninglessColors;
        this.colors = daldaroColors;
        this.content = function2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // The second argument must be an Integer. The (int) cast unboxes it, throwing
                // ClassCastException for any other type and NullPointerException for null.
                return DesignSystemKt.f(this.meaninglessColors, this.colors, this.content, (Composer) o, (int)o2);
            }
            case 0: {
                return DesignSystemKt.a(this.meaninglessColors, this.colors, this.content, (Composer) o, (int)o2);
            }
        }
    }
}
