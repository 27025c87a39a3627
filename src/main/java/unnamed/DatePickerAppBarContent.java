/*
 * Holds every argument for one of three Material3 composable calls, two in AppBarKt and one in
 * DatePickerDialog_androidKt, and replays them when invoke is called with a Composer and a change
 * mask. The four Object fields are shared slots whose meaning depends on kind. For kinds 0 and 1
 * they hold window insets, app bar colors, scroll behavior and padding. For the dialog they hold
 * the dismiss callback, shape, date picker colors and dialog properties. Each constructor fills
 * the slots for its own group, and invoke casts them back on that assumption.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerAppBarContent implements Function2 {
    public final int kind;
    public final Object dismissOrInsets;
    public final Function2 primaryContent;
    public final Modifier modifier;
    public final Function2 secondaryContent;
    public final Object shapeOrColors;
    public final float dimension;
    public final Object colorsOrScrollBehavior;
    public final Object propertiesOrPadding;
    public final Function3 trailingContent;
    /**
     * changed and defaults are forwarded as they were captured, next to the invoke-time mask taken
     * from arg2.
     */
    public final int changed;
    public final int defaults;

    /**
     * Sets kind to 2, so these values are read back only by the DatePickerDialog_androidKt branch,
     * which casts each slot back to the type stored here.
     */
    public DatePickerAppBarContent(Function0 function0, Function2 function2, Modifier modifier, Function2 function22, Shape shape, float f, DatePickerColors datePickerColors, DialogProperties dialogProperties, Function3 function3, int changed, int defaults) {
        this.kind = 2;
        this.dismissOrInsets = function0;
        this.primaryContent = function2;
        this.modifier = modifier;
        this.secondaryContent = function22;
        this.shapeOrColors = shape;
        this.dimension = f;
        this.colorsOrScrollBehavior = datePickerColors;
        this.propertiesOrPadding = dialogProperties;
        this.trailingContent = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Kinds 0 and 1 pass identical argument lists to two different AppBarKt functions. Any
        // kind other than 0 or 1 takes the dialog branch.
        switch (this.kind) {
            case 0:
                return AppBarKt.O(this.primaryContent, this.modifier, this.secondaryContent, this.trailingContent, this.dimension, (WindowInsets) this.dismissOrInsets, (TopAppBarColors) this.shapeOrColors, (TopAppBarScrollBehavior) this.colorsOrScrollBehavior, (PaddingValues) this.propertiesOrPadding, this.changed, this.defaults, (Composer) arg1, ((Integer) arg2).intValue());
            case 1:
                return AppBarKt.t(this.primaryContent, this.modifier, this.secondaryContent, this.trailingContent, this.dimension, (WindowInsets) this.dismissOrInsets, (TopAppBarColors) this.shapeOrColors, (TopAppBarScrollBehavior) this.colorsOrScrollBehavior, (PaddingValues) this.propertiesOrPadding, this.changed, this.defaults, (Composer) arg1, ((Integer) arg2).intValue());
            default:
                return DatePickerDialog_androidKt.c((Function0) this.dismissOrInsets, this.primaryContent, this.modifier, this.secondaryContent, (Shape) this.shapeOrColors, this.dimension, (DatePickerColors) this.colorsOrScrollBehavior, (DialogProperties) this.propertiesOrPadding, this.trailingContent, this.changed, this.defaults, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }

    /**
     * App bar constructor: kind comes from the caller and must be 0 or 1 for invoke's casts to
     * hold. Any other value sends these slots to the dialog branch, whose first cast is to
     * Function0.
     */
    public DatePickerAppBarContent(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, float f, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, PaddingValues paddingValues, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primaryContent = function2;
        this.modifier = modifier;
        this.secondaryContent = function22;
        this.trailingContent = function3;
        this.dimension = f;
        this.dismissOrInsets = windowInsets;
        this.shapeOrColors = topAppBarColors;
        this.colorsOrScrollBehavior = topAppBarScrollBehavior;
        this.propertiesOrPadding = paddingValues;
        this.changed = changed;
        this.defaults = defaults;
    }
}
