/*
 * Stores a SplitButtonDefaults instance and every argument of a split button composable. When
 * invoked with a Composer and an int, it forwards them to one of four SplitButtonDefaults
 * functions chosen by kind. All four targets take the same parameter list in the same order, so
 * the branches differ only in which function is named. The stored defaults instance goes in as the
 * first argument rather than as the call target, since the calls are static.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonContent2 implements Function2 {
    // Selects which split button composable is invoked
    public final int kind;
    /**
     * Passed through as the first argument of each target and not otherwise read in this class.
     */
    public final SplitButtonDefaults defaults;
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final boolean interactive;
    public final SplitButtonShapes shapes;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * Three int values are carried because each target takes three. They are handed over
     * unchanged, after content and before the caller's Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * kind comes last in the parameters. The other fifteen arguments follow the target order
     * exactly.
     */
    public SplitButtonContent2(SplitButtonDefaults defaults, boolean enabled, Function1 onClick, Modifier modifier, boolean interactive, SplitButtonShapes shapes, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, int changed, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.defaults = defaults;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.interactive = interactive;
        this.shapes = shapes;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0, 1 and 2 map to i, j and l. Any other value, including a negative one, calls q.
        switch (this.kind) {
            case 0:
                return SplitButtonDefaults.i(this.defaults, this.enabled, this.onClick, this.modifier, this.interactive, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changed2, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return SplitButtonDefaults.j(this.defaults, this.enabled, this.onClick, this.modifier, this.interactive, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changed2, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return SplitButtonDefaults.l(this.defaults, this.enabled, this.onClick, this.modifier, this.interactive, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changed2, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SplitButtonDefaults.q(this.defaults, this.enabled, this.onClick, this.modifier, this.interactive, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changed2, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
