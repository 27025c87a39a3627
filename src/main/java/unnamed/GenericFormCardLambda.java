/*
 * Holds the arguments of one of two calls and replays them when invoked with a Composer and boxed
 * flags. The constructor used fixes the variant. The one taking title, modifier, icon and then
 * enabled sets 0 and routes to GenericFormCardSectionKt.c. The one taking title, modifier, enabled
 * and then icon sets 1 and routes to ScreenErrorKt.a. Both targets receive their arguments in the
 * same order, whichever constructor built the instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.ScreenErrorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSectionKt;

import kotlin.jvm.functions.Function2;

public final class GenericFormCardLambda implements Function2 {
    // 0 renders the form card section, 1 the screen error
    public final int variant;
    public final String title;
    public final Modifier modifier;
    public final ImageVector icon;
    public final Function2 content;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Overload resolution rests only on whether the boolean or the ImageVector comes third.
     * Swapping those two at a call site picks the other constructor and therefore the other
     * target.
     */
    public GenericFormCardLambda(String title, Modifier modifier, boolean enabled, ImageVector icon, Function2 content, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return GenericFormCardSectionKt.c(this.title, this.modifier, this.icon, this.enabled, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The stored fields are passed in the same order as for variant 0, so the argument
                // order of the constructor never reaches the target.
                return ScreenErrorKt.a(this.title, this.modifier, this.icon, this.enabled, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    public GenericFormCardLambda(String title, Modifier modifier, ImageVector icon, boolean enabled, Function2 content, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
