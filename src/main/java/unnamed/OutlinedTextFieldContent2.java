/*
 * Bundles the nineteen arguments of an outlined text field into a Function3, so the field can be
 * rendered later with a Function2, a Composer and an Integer. Kind picks between two helpers of
 * DaldaroOutlinedTextFieldKt that take the same parameters except for the value: e for a String
 * and f for a TextFieldValue. invoke forwards every captured field in constructor order and
 * appends the three invoke arguments at the end.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextFieldKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldContent2 implements Function3 {

    // 0: the value is a String, otherwise a TextFieldValue.
    public final int kind;

    /**
     * Must hold the type that the kind comment names; the cast happens only in invoke, so a
     * mismatch shows up at render time as a ClassCastException.
     */
    public final Object value;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final MutableInteractionSource interactionSource;

    public final VisualTransformation visualTransformation;

    public final boolean thirdFlag;

    public final Function2 firstSlot;

    public final Function2 secondSlot;

    public final Function2 thirdSlot;

    public final Function2 fourthSlot;

    public final Function2 fifthSlot;

    public final Function2 sixthSlot;

    public final Function2 seventhSlot;

    public final TextFieldColors colors;

    public final PaddingValues contentPadding;

    public final float firstSize;

    public final float secondSize;

    public final Shape shape;

    public final TextStyle textStyle;

    /**
     * Arguments are stored, and later forwarded, in the same positions. The seven Function2 slots,
     * the three booleans and the two floats each share a type, so swapping two of them still
     * compiles but feeds the helper the wrong value.
     */
    public OutlinedTextFieldContent2(Object obj, boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, VisualTransformation visualTransformation, boolean z3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, TextFieldColors textFieldColors, PaddingValues paddingValues, float f, float f2, Shape shape, TextStyle textStyle, int i) {
        this.kind = i;
        this.value = obj;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.interactionSource = mutableInteractionSource;
        this.visualTransformation = visualTransformation;
        this.thirdFlag = z3;
        this.firstSlot = function2;
        this.secondSlot = function22;
        this.thirdSlot = function23;
        this.fourthSlot = function24;
        this.fifthSlot = function25;
        this.sixthSlot = function26;
        this.seventhSlot = function27;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.firstSize = f;
        this.secondSize = f2;
        this.shape = shape;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return DaldaroOutlinedTextFieldKt.e((String) this.value, this.firstFlag, this.secondFlag, this.interactionSource, this.visualTransformation, this.thirdFlag, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.colors, this.contentPadding, this.firstSize, this.secondSize, this.shape, this.textStyle, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind other than 0 takes this branch, so value must then be a TextFieldValue.
            default:
                return DaldaroOutlinedTextFieldKt.f((TextFieldValue) this.value, this.firstFlag, this.secondFlag, this.interactionSource, this.visualTransformation, this.thirdFlag, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.colors, this.contentPadding, this.firstSize, this.secondSize, this.shape, this.textStyle, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
