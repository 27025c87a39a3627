/*
 * A Compose content lambda with two possible targets: invoke takes a Composer and an int and
 * passes them, along with the captured color, modifier, content, changed and defaults, to
 * BadgeKt.badgeContent or ErrorBannerKt.errorBannerContent. The target is chosen by kind, which is
 * fixed by the constructor used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.ErrorBannerKt;
import de.daldaro.core.mobile.ui.components.BadgeKt;

import kotlin.jvm.functions.Function2;

public final class BadgeOrBannerContent implements Function2 {
    public final int kind;
    public final long color;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public BadgeOrBannerContent(long color, Modifier modifier, Function2 content, int changed, int defaults) {
        this.kind = 0;
        this.color = color;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 goes to the badge, and every other value goes to the error banner.
        switch (this.kind) {
            case 0: {
                return BadgeKt.badgeContent(this.color, this.modifier, this.content, this.changed, this.defaults, ((Composer) arg1), ((Integer) arg2).intValue());
            }
            default: {
                return ErrorBannerKt.errorBannerContent(this.color, this.modifier, this.content, this.changed, this.defaults, ((Composer) arg1), ((Integer) arg2).intValue());
            }
        }
    }

    /**
     * The constructor that takes the modifier first sets kind 1, the banner; the one that takes
     * color first sets kind 0.
     */
    public BadgeOrBannerContent(Modifier modifier, long color, Function2 content, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

}
