/*
 * Invoke takes a Composer and changed flags. Kinds 0 and 1 pass seven MutableStates, a
 * HospitalSpeechUiScreenState and the padding to one of two HospitalSpeechUIKt preview functions,
 * while any other kind passes the row values to OutlinedSlotKt.invokeSlotRow. The first
 * constructor fixes kind 2 for the row; the second takes kind from the caller and stores values
 * that only the casts of kinds 0 and 1 expect.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.OutlinedSlotKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that forwards to one of several content functions, chosen by kind.
 */
public final class HospitalSpeechSlotLambda implements Function2 {
    /**
     * Kinds 0 and 1 select the two preview functions; every other value selects the row.
     */
    public final int kind;
    public final Object slotText;
    public final Object slotModifier;
    public final Object slotIcon;
    public final Object slotTitle;
    /**
     * Typed State so the row can take it without a cast; kinds 0 and 1 cast it to MutableState.
     */
    public final State slotState;
    public final Object slotLabel;
    public final State secondSlotState;
    /**
     * Left as Object because kinds 0 and 1 store a screen state here while the row reads a State.
     */
    public final Object thirdSlotState;
    /**
     * Passed unchanged to every target.
     */
    public final float contentPadding;

    public HospitalSpeechSlotLambda(AnnotatedString slotText, Modifier slotModifier, float contentPadding, ImageVector slotIcon, String slotTitle, State slotState, String slotLabel, State secondSlotState, State thirdSlotState) {
        this.kind = 2;
        this.slotText = slotText;
        this.slotModifier = slotModifier;
        this.contentPadding = contentPadding;
        this.slotIcon = slotIcon;
        this.slotTitle = slotTitle;
        this.slotState = slotState;
        this.slotLabel = slotLabel;
        this.secondSlotState = secondSlotState;
        this.thirdSlotState = thirdSlotState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing a null second argument throws NullPointerException.
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return HospitalSpeechUIKt.previewSurfaceContent((MutableState) this.slotText, (MutableState) this.slotModifier, (MutableState) this.slotIcon, (MutableState) this.slotTitle, (MutableState) this.slotState, (MutableState) this.slotLabel, (MutableState) this.secondSlotState, (HospitalSpeechUiScreenState) this.thirdSlotState, this.contentPadding, composer, changed);
            case 1:
                return HospitalSpeechUIKt.previewColumnContent((MutableState) this.slotText, (MutableState) this.slotModifier, (MutableState) this.slotIcon, (MutableState) this.slotTitle, (MutableState) this.slotState, (MutableState) this.slotLabel, (MutableState) this.secondSlotState, (HospitalSpeechUiScreenState) this.thirdSlotState, this.contentPadding, composer, changed);
            default:
                return OutlinedSlotKt.invokeSlotRow((AnnotatedString) this.slotText, (Modifier) this.slotModifier, this.contentPadding, (ImageVector) this.slotIcon, (String) this.slotTitle, this.slotState, (String) this.slotLabel, this.secondSlotState, (State) this.thirdSlotState, composer, changed);
        }
    }

    /**
     * Only kinds 0 and 1 cast the slots to the MutableState and screen-state types stored here;
     * any other kind applies the row casts instead.
     */
    public HospitalSpeechSlotLambda(MutableState state, MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, HospitalSpeechUiScreenState screenState, float padding, int kind) {
        this.kind = kind;
        this.slotText = state;
        this.slotModifier = state1;
        this.slotIcon = state2;
        this.slotTitle = state3;
        this.slotState = state4;
        this.slotLabel = state5;
        this.secondSlotState = state6;
        this.thirdSlotState = screenState;
        this.contentPadding = padding;
    }
}
