/*
 * Wraps a text, a color, a modifier and two flag ints as a two-argument function. It calls one of
 * two composables with them plus the composer and an int passed at call time, and the constructor
 * used fixes which one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.BadgeKt;

import io.intercom.android.sdk.survey.block.TextBlockKt;

import kotlin.jvm.functions.Function2;

public final class BadgeTextLambda implements Function2 {
    // selects which composable is invoked
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaultFlags;

    /**
     * This constructor takes the long color before the modifier and fixes kind 0, which routes to
     * BadgeKt.d.
     */
    public BadgeTextLambda(String str, long j, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.color = j;
        this.modifier = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The second argument must be an Integer; anything else throws ClassCastException before
        // any composable runs.
        int intValue = ((Integer) obj2).intValue();
        String str = this.text;
        switch (i) {
            case 0:
                return BadgeKt.d(str, this.color, this.modifier, this.changed, this.defaultFlags, (Composer) obj, intValue);
            default:
                return TextBlockKt.k(str, this.color, this.modifier, this.changed, this.defaultFlags, (Composer) obj, intValue);
        }
    }

    /**
     * This overload takes the modifier before the color and fixes kind 1, so invoke takes the
     * default branch to TextBlockKt.k.
     */
    public BadgeTextLambda(String str, Modifier modifier, long j, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.changed = i;
        this.defaultFlags = i2;
    }
}
