/*
 * Packs the arguments of one of two composable calls into shared untyped fields and replays them
 * when invoked with a Composer and an int. Each constructor fixes mode. The String-first
 * constructor sets 0 and fills the fields for ClickableSettingsRowKt.b, and the Function0-first
 * constructor sets 1 and fills them for MenuKt.b. invoke casts each Object field back to the type
 * its constructor stored, so the constructors and the switch branches must agree slot by slot. The
 * three trailing ints reach whichever call is made unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClickableRowOrMenuItemLambda implements Function2 {
    public final int mode;
    /**
     * Holds a String in mode 0 and a Function2 in mode 1.
     */
    public final Object text;
    public final Function0 onClick;
    /**
     * Holds a UiText in mode 0 and a Function2 in mode 1; trailing is used the same way.
     */
    public final Object leading;
    public final Object trailing;
    /**
     * Holds a UiText in mode 0 and a MenuItemColors in mode 1.
     */
    public final Object detailOrColors;
    public final Modifier modifier;
    /**
     * Holds an ImageVector in mode 0 and a PaddingValues in mode 1.
     */
    public final Object iconOrPadding;
    public final boolean enabled;
    /**
     * Holds a String in mode 0 and a Shape in mode 1.
     */
    public final Object labelOrShape;
    /**
     * Holds a Function3 in mode 0 and a MutableInteractionSource in mode 1.
     */
    public final Object contentOrSource;
    /**
     * Holds a Function3 in mode 0 and a Function2 in mode 1; it is typed as kotlin.Function so
     * both fit.
     */
    public final Function content;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If a field's stored type differs from its cast here, the cast throws ClassCastException,
        // so a new mode needs both a matching constructor and a matching branch.
        switch (this.mode) {
            case 0: {
                String text = (String) this.text;
                UiText leading = (UiText) this.leading;
                UiText trailing = (UiText) this.trailing;
                UiText detail = (UiText) this.detailOrColors;
                ImageVector imageVector = (ImageVector) this.iconOrPadding;
                String label = (String) this.labelOrShape;
                Function3 function3 = (Function3) this.contentOrSource;
                Function3 function32 = (Function3) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ClickableSettingsRowKt.b(text, this.onClick, leading, trailing, detail, this.modifier, imageVector, this.enabled, label, function3, function32, this.changedFlags, this.changedFlags1, this.defaultFlags, composer, intValue);
            }
            // Reached only through the menu-item constructor, because the constructors set mode to
            // nothing but 0 or 1.
            default: {
                Function2 function24 = (Function2) this.text;
                // The argument order differs from the field order: the Shape in labelOrShape goes
                // third, right after the text.
                Shape shape2 = (Shape) this.labelOrShape;
                Function2 function25 = (Function2) this.leading;
                Function2 function26 = (Function2) this.trailing;
                MenuItemColors menuItemColors = (MenuItemColors) this.detailOrColors;
                PaddingValues paddingValues = (PaddingValues) this.iconOrPadding;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.contentOrSource;
                Function2 function27 = (Function2) this.content;
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return MenuKt.b(this.onClick, function24, shape2, this.modifier, function25, function26, this.enabled, menuItemColors, paddingValues, mutableInteractionSource, function27, this.changedFlags, this.changedFlags1, this.defaultFlags, composer, intValue2);
            }
        }
    }

    /**
     * Sets mode 1; each Object field receives a menu-item argument.
     */
    public ClickableRowOrMenuItemLambda(Function0 function0, Function2 function2, Shape shape, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function24, int i, int i2, int i3) {
        this.mode = 1;
        this.onClick = function0;
        this.text = function2;
        this.labelOrShape = shape;
        this.modifier = modifier;
        this.leading = function22;
        this.trailing = function23;
        this.enabled = z;
        this.detailOrColors = menuItemColors;
        this.iconOrPadding = paddingValues;
        this.contentOrSource = mutableInteractionSource;
        this.content = function24;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    /**
     * Sets mode 0; each Object field receives a settings-row argument.
     */
    public ClickableRowOrMenuItemLambda(String str, Function0 function0, UiText uiText, UiText uiText2, UiText uiText3, Modifier modifier, ImageVector imageVector, boolean z, String str2, Function3 function3, Function3 function32, int i, int i2, int i3) {
        this.mode = 0;
        this.text = str;
        this.onClick = function0;
        this.leading = uiText;
        this.trailing = uiText2;
        this.detailOrColors = uiText3;
        this.modifier = modifier;
        this.iconOrPadding = imageVector;
        this.enabled = z;
        this.labelOrShape = str2;
        this.contentOrSource = function3;
        this.content = function32;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }
}
