/*
 * Captures the arguments of one of four Compose component calls and replays them as a Function2
 * that takes a Composer and an int. classId selects the target. Ids 0 and 1 call MenuKt functions
 * with MenuItemShapes and MenuItemColors. Id 2 calls SegmentedButtonKt.a with a single-choice row
 * scope, and id 3 calls SegmentedButtonKt.m with a multi-choice row scope. Several fields are
 * typed Object because they hold different kinds of argument for each id, so each constructor must
 * fill exactly the slots that invoke later casts and reads back.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuItemShapes;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonLambda3 implements Function2 {
    public final int classId;
    /**
     * Holds the click callback for ids 0 to 2: a Function0 for ids 0 and 2, a Function1 for id 1.
     * For id 3 it holds the MultiChoiceSegmentedButtonRowScope.
     */
    public final Object clickOrScope;
    public final boolean selected;
    /**
     * Holds the third slot lambda for ids 0 and 1, the SingleChoiceSegmentedButtonRowScope for id
     * 2 and the onCheckedChange Function1 for id 3.
     */
    public final Object slotOrScope;
    /**
     * Holds the fourth slot lambda for ids 0 and 1, and the segment Shape for ids 2 and 3.
     */
    public final Object slotOrShape;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds MenuItemShapes for ids 0 and 1, and SegmentedButtonColors for ids 2 and 3.
     */
    public final Object shapesOrColors;
    /**
     * Holds MenuItemColors for ids 0 and 1, and BorderStroke for ids 2 and 3.
     */
    public final Object colorsOrBorder;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function2 primarySlot;
    public final Function2 secondarySlot;
    /**
     * These three flags pass to the target unchanged and in this order. invoke then adds the
     * Composer and the runtime int after them.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * General constructor for the menu ids. classId comes from the caller, and only 0 and 1 match
     * this slot layout. onClick must be a Function0 for id 0 or a Function1 for id 1, or the cast
     * in invoke fails.
     */
    public SegmentedButtonLambda3(boolean selected, Function onClick, Function2 primarySlot, MenuItemShapes shapes, Modifier modifier, Function2 secondarySlot, Function2 thirdSlot, Function2 fourthSlot, boolean enabled, MenuItemColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changedFlags, int changedFlags2, int defaultFlags, int classId) {
        this.classId = classId;
        this.selected = selected;
        this.clickOrScope = onClick;
        this.primarySlot = primarySlot;
        this.shapesOrColors = shapes;
        this.modifier = modifier;
        this.secondarySlot = secondarySlot;
        this.slotOrScope = thirdSlot;
        this.slotOrShape = fourthSlot;
        this.enabled = enabled;
        this.colorsOrBorder = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes classId at 2. The scope goes to slotOrScope and the onClick callback to clickOrScope.
     */
    public SegmentedButtonLambda3(SingleChoiceSegmentedButtonRowScope scope, boolean selected, Function0 onClick, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 primarySlot, Function2 secondarySlot, int changedFlags, int changedFlags2, int defaultFlags) {
        this.classId = 2;
        this.slotOrScope = scope;
        this.selected = selected;
        this.clickOrScope = onClick;
        this.slotOrShape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shapesOrColors = colors;
        this.colorsOrBorder = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.primarySlot = primarySlot;
        this.secondarySlot = secondarySlot;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes classId at 3. The scope goes to clickOrScope and onCheckedChange to slotOrScope, so
     * these two fields swap roles compared with id 2.
     */
    public SegmentedButtonLambda3(MultiChoiceSegmentedButtonRowScope scope, boolean selected, Function1 onCheckedChange, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 primarySlot, Function2 secondarySlot, int changedFlags, int changedFlags2, int defaultFlags) {
        this.classId = 3;
        this.clickOrScope = scope;
        this.selected = selected;
        this.slotOrScope = onCheckedChange;
        this.slotOrShape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shapesOrColors = colors;
        this.colorsOrBorder = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.primarySlot = primarySlot;
        this.secondarySlot = secondarySlot;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        // The first argument must be a Composer and the second a boxed Integer. A null second
        // argument throws NullPointerException when it is unboxed.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Any id other than 0, 1 or 2 takes the multi-choice branch, so a value outside the four
        // ids is read with the id 3 layout.
        switch (id) {
            case 0:
                return MenuKt.f(this.selected, (Function0) this.clickOrScope, this.primarySlot, (MenuItemShapes) this.shapesOrColors, this.modifier, this.secondarySlot, (Function2) this.slotOrScope, (Function2) this.slotOrShape, this.enabled, (MenuItemColors) this.colorsOrBorder, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags2, this.defaultFlags, composer, intValue);
            case 1:
                return MenuKt.w(this.selected, (Function1) this.clickOrScope, this.primarySlot, (MenuItemShapes) this.shapesOrColors, this.modifier, this.secondarySlot, (Function2) this.slotOrScope, (Function2) this.slotOrShape, this.enabled, (MenuItemColors) this.colorsOrBorder, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags2, this.defaultFlags, composer, intValue);
            case 2:
                return SegmentedButtonKt.a((SingleChoiceSegmentedButtonRowScope) this.slotOrScope, this.selected, (Function0) this.clickOrScope, (Shape) this.slotOrShape, this.modifier, this.enabled, (SegmentedButtonColors) this.shapesOrColors, (BorderStroke) this.colorsOrBorder, this.contentPadding, this.interactionSource, this.primarySlot, this.secondarySlot, this.changedFlags, this.changedFlags2, this.defaultFlags, composer, intValue);
            default:
                return SegmentedButtonKt.m((MultiChoiceSegmentedButtonRowScope) this.clickOrScope, this.selected, (Function1) this.slotOrScope, (Shape) this.slotOrShape, this.modifier, this.enabled, (SegmentedButtonColors) this.shapesOrColors, (BorderStroke) this.colorsOrBorder, this.contentPadding, this.interactionSource, this.primarySlot, this.secondarySlot, this.changedFlags, this.changedFlags2, this.defaultFlags, composer, intValue);
        }
    }
}
