/*
 * A two-argument Compose callback whose constructor picks its target. The first constructor stores
 * an outlined text-slot setup (shape, text-field colors, content held in a State) and sets
 * selector 0. The second stores a Material 3 tab setup (indication factory, two content lambdas)
 * and sets selector 1. Both fill the same eight fields, typed as Object where the two uses differ.
 * invoke casts those fields back to the types its branch expects and forwards them with the
 * Composer and the int flags.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.OutlinedSlotKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedOrTabComposable implements Function2 {
    public final /* synthetic */ int selector;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    /**
     * Holds the Shape for selector 0 and the IndicationNodeFactory for selector 1.
     */
    public final Object indication;
    public final boolean enabledFlag;
    public final Function0 onClick;
    /**
     * Holds TextFieldColors for selector 0 and a Function2 for selector 1.
     */
    public final Object colors;
    /**
     * Holds a State wrapping a Function2 for selector 0 and a bare Function2 for selector 1.
     */
    public final Object content;

    public /* synthetic */ OutlinedOrTabComposable(Shape shape, Modifier modifier, MutableInteractionSource mutableInteractionSource, boolean z, Function0 function0, boolean z2, TextFieldColors textFieldColors, State<? extends Function2> state) {
        this.selector = 0;
        // The shape is kept in the indication field, so branch 0 casts it back to Shape.
        this.indication = shape;
        this.modifier = modifier;
        this.interactionSource = mutableInteractionSource;
        this.enabled = z;
        this.onClick = function0;
        this.enabledFlag = z2;
        this.colors = textFieldColors;
        this.content = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return OutlinedSlotKt.c((Shape) this.indication, this.modifier, this.interactionSource, this.enabled, this.onClick, this.enabledFlag, (TextFieldColors) this.colors, (State) this.content, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The parameter order differs between the branches. The tab call takes enabledFlag
                // before onClick, while the outlined call takes onClick before enabledFlag.
                return TabKt.e(this.modifier, this.enabled, this.interactionSource, (IndicationNodeFactory) this.indication, this.enabledFlag, this.onClick, (Function2) this.colors, (Function2) this.content, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public /* synthetic */ OutlinedOrTabComposable(Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, IndicationNodeFactory indicationNodeFactory, boolean z2, Function0 function0, Function2 function2, Function2 function22) {
        this.selector = 1;
        this.modifier = modifier;
        this.enabled = z;
        this.interactionSource = mutableInteractionSource;
        this.indication = indicationNodeFactory;
        this.enabledFlag = z2;
        this.onClick = function0;
        this.colors = function2;
        this.content = function22;
    }
}
