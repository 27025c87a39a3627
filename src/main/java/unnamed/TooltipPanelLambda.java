/*
 * Packs the arguments of one of three Material 3 composables into a two-argument Compose lambda
 * and makes the call when invoked. Each constructor fixes mode: 0 for the basic tooltip, 1 for a
 * navigation rail item, 2 for the tooltip. To share one set of fields, some slots hold different
 * types in different modes, and invoke casts them back according to mode. The stored changed and
 * changed2 values are passed along with the composer and the caller's changed flags.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TooltipPanelLambda implements Function2 {
    public final int mode;
    /**
     * The stored flags are forwarded unchanged; the changed value given to invoke is passed
     * separately as the last argument.
     */
    public final int changed;
    public final int changed2;
    public final boolean persistent;
    public final Function0 action;
    public final Function2 content;
    public final Modifier modifier;
    /**
     * Holds a TooltipState in modes 0 and 2 but a MutableInteractionSource in mode 1.
     */
    public final Object tooltipState;
    public final boolean enabled;
    /**
     * A Function2 in modes 0 and 1 and a Function3 in mode 2; the cast in invoke depends on this.
     */
    public final Function tooltip;
    /**
     * Holds a PopupPositionProvider in modes 0 and 2 and NavigationRailItemColors in mode 1.
     */
    public final Object positionProvider;
    public final boolean focusable;

    /**
     * Mode 1 constructor: colors go into positionProvider, interactionSource into tooltipState,
     * and the tooltip parameter is the rail item's icon slot.
     */
    public TooltipPanelLambda(boolean persistent, Function0 action, Function2 content, Modifier modifier, boolean enabled, Function2 tooltip, boolean focusable, NavigationRailItemColors colors, MutableInteractionSource interactionSource, int changed, int changed2) {
        this.mode = 1;
        this.persistent = persistent;
        this.action = action;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tooltip = tooltip;
        this.focusable = focusable;
        this.positionProvider = colors;
        this.tooltipState = interactionSource;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts the shared fields back to the types its constructor stored, and a
        // mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.positionProvider;
                TooltipState tooltipState = (TooltipState) this.tooltipState;
                Function2 tooltipContent = (Function2) this.tooltip;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return BasicTooltipKt.e(popupPositionProvider, this.content, tooltipState, this.modifier, this.action, this.persistent, this.enabled, this.focusable, tooltipContent, this.changed, this.changed2, composer, intValue);
            case 1:
                Function2 icon = (Function2) this.tooltip;
                NavigationRailItemColors navigationRailItemColors = (NavigationRailItemColors) this.positionProvider;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.tooltipState;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // The boolean fields are passed in the same positions in which the mode 1
                // constructor received them.
                return NavigationRailKt.m(this.persistent, this.action, this.content, this.modifier, this.enabled, icon, this.focusable, navigationRailItemColors, mutableInteractionSource, this.changed, this.changed2, composer2, intValue2);
            // Any mode other than 0 and 1 lands here, and only the mode 2 constructor sets such a
            // mode.
            default:
                PopupPositionProvider popupPositionProvider2 = (PopupPositionProvider) this.positionProvider;
                Function3 tooltipContent2 = (Function3) this.tooltip;
                TooltipState tooltipState2 = (TooltipState) this.tooltipState;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                // Compared with mode 0, tooltip and content swap places: the Function3 comes
                // second and content comes last.
                return TooltipKt.i(popupPositionProvider2, tooltipContent2, tooltipState2, this.modifier, this.action, this.persistent, this.enabled, this.focusable, this.content, this.changed, this.changed2, composer3, intValue3);
        }
    }

    /**
     * Mode 0 constructor, where tooltip must be a Function2.
     */
    public TooltipPanelLambda(PopupPositionProvider positionProvider, Function2 content, TooltipState tooltipState, Modifier modifier, Function0 action, boolean persistent, boolean enabled, boolean focusable, Function2 tooltip, int changed, int changed2) {
        this.mode = 0;
        this.positionProvider = positionProvider;
        this.content = content;
        this.tooltipState = tooltipState;
        this.modifier = modifier;
        this.action = action;
        this.persistent = persistent;
        this.enabled = enabled;
        this.focusable = focusable;
        this.tooltip = tooltip;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Mode 2 constructor, where tooltip is a Function3 and content a Function2.
     */
    public TooltipPanelLambda(PopupPositionProvider positionProvider, Function3 tooltip, TooltipState tooltipState, Modifier modifier, Function0 action, boolean persistent, boolean enabled, boolean focusable, Function2 content, int changed, int changed2) {
        this.mode = 2;
        this.positionProvider = positionProvider;
        this.tooltip = tooltip;
        this.tooltipState = tooltipState;
        this.modifier = modifier;
        this.action = action;
        this.persistent = persistent;
        this.enabled = enabled;
        this.focusable = focusable;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }
}
