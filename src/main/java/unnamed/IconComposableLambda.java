/*
 * Holds the arguments for one of four composable calls and replays them when invoked with a
 * Composer and an Integer changed value. Each constructor fixes variant and stores its arguments
 * in the shared fields $value and $extra with their own types. invoke casts these back according
 * to variant and forwards them together with the stored colors, $modifier, $$changed and
 * $$default. Variant 0 calls AvatarIconKt.c, 1 calls LoadingIndicatorKt.d, 2 the syncing icon, and
 * any other value the badge.
 */
package unnamed;

import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.badge.DaldaroBadgeKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconState;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconComposableLambda implements Function2 {
    /**
     * Set only by the constructors to 0, 1, 2 or 3; it decides how invoke casts $value and $extra.
     */
    public final int variant;
    public final long $containerColor;
    /**
     * Type depends on variant: a text String for 3, a name String for 0, a Shape for 1, a
     * SyncingIconState for 2.
     */
    public final Object $value;
    public final Modifier $modifier;
    /**
     * Type depends on variant: an ImageVector for 3, an image url String for 0, a List of polygons
     * for 1, a Function0 click handler for 2.
     */
    public final Object $extra;
    public final long $contentColor;
    public final int $$changed;
    public final int $$default;

    /**
     * Badge constructor; variant 3 reaches the default branch of invoke.
     */
    public IconComposableLambda(long containerColor, String text, Modifier modifier, ImageVector icon, long contentColor, int $changed, int $default) {
        this.variant = 3;
        this.$containerColor = containerColor;
        this.$value = text;
        this.$modifier = modifier;
        this.$extra = icon;
        this.$contentColor = contentColor;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object $composer, Object obj) {
        // The second argument is unboxed from Integer as the changed value passed on in each
        // branch.
        switch (variant) {
            case 0:
                {
                    String name = (String) this.$value;
                    String imageUrl = (String) this.$extra;
                    Composer composer = (Composer) $composer;
                    int changed = (Integer) obj;
                    return AvatarIconKt.c(this.$modifier, name, this.$containerColor, this.$contentColor, imageUrl, this.$$changed, this.$$default, composer, changed);
                }
            case 1:
                {
                    Shape shape = (Shape) this.$value;
                    List polygons = (List) this.$extra;
                    Composer composer = (Composer) $composer;
                    int changed = (Integer) obj;
                    return LoadingIndicatorKt.d(this.$modifier, this.$containerColor, this.$contentColor, shape, polygons, this.$$changed, this.$$default, composer, changed);
                }
            case 2:
                {
                    SyncingIconState state = (SyncingIconState) this.$value;
                    Function0 onClick = (Function0) this.$extra;
                    Composer composer = (Composer) $composer;
                    int changed = (Integer) obj;
                    return SyncingIconKt.DefaultRecompose(state, this.$modifier, onClick, this.$containerColor, this.$contentColor, this.$$changed, this.$$default, composer, changed);
                }
            // Only the badge constructor sets variant 3, so this branch serves that constructor.
            default:
                {
                    String text = (String) this.$value;
                    ImageVector icon = (ImageVector) this.$extra;
                    Composer composer = (Composer) $composer;
                    int changed = (Integer) obj;
                    return DaldaroBadgeKt.recomposeDaldaroBadge(this.$containerColor, text, this.$modifier, icon, this.$contentColor, this.$$changed, this.$$default, composer, changed);
                }
        }
    }

    /**
     * Loading-indicator constructor, variant 1; the Shape goes to $value and the polygon list to
     * $extra.
     */
    public IconComposableLambda(Modifier modifier, long containerColor, long contentColor, Shape shape, List polygons, int $changed, int $default) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$value = shape;
        this.$extra = polygons;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    public IconComposableLambda(Modifier modifier, String name, long containerColor, long contentColor, String imageUrl, int $changed, int $default) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$value = name;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$extra = imageUrl;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    /**
     * Syncing-icon constructor, variant 2; the state goes to $value and the click handler to
     * $extra.
     */
    public IconComposableLambda(SyncingIconState state, Modifier modifier, Function0 onClick, long containerColor, long contentColor, int $changed, int $default) {
        this.variant = 2;
        this.$value = state;
        this.$modifier = modifier;
        this.$extra = onClick;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$$changed = $changed;
        this.$$default = $default;
    }
}
