/*
 * Packages the arguments of a name-pill composable into a Compose two-argument lambda, so the pill
 * can be re-invoked with a fresh composer and changed flags. Tag 0 calls UserDisplayNameTagKt.b,
 * and any other tag calls UserNamePillKt.a. Each call receives the stored text, modifier, size and
 * two flag ints, followed by the composer and the unboxed changed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.pills.UserDisplayNameTagKt;
import de.daldaro.core.mobile.ui.components.pills.UserNamePillKt;

import kotlin.jvm.functions.Function2;

public final class NamePillComposeLambda implements Function2 {
    public final int type;
    public final String text;
    public final Modifier modifier;
    public final float size;
    /**
     * Forwarded unchanged to the target as its first int argument, separate from the changed value
     * supplied on each invoke.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the second stored int; it stays the same on every invocation.
     */
    public final int defaultFlags;

    public NamePillComposeLambda(String text, Modifier modifier, float size, int changedFlags, int defaultFlags, int type) {
        this.type = type;
        this.text = text;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException for null and ClassCastException for a
                // non-Integer, in either branch.
                int intValue = ((Integer) changedArg).intValue();
                return UserDisplayNameTagKt.b(this.text, this.modifier, this.size, this.changedFlags, this.defaultFlags, composer, intValue);
            // Any tag other than 0, including a negative one, renders through UserNamePillKt.a.
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return UserNamePillKt.a(this.text, this.modifier, this.size, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
