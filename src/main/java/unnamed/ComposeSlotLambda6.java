/*
 * Captures up to six arguments and, when Compose invokes it with a Composer and an Integer,
 * forwards them with those two to one of three static composable functions chosen by kind. Kind 0
 * is set only by the first constructor and targets DatePickerDialog_androidKt. Kind 1 targets
 * HospitalSpeechUIKt, and any other value targets SeniorCareSpeechUiPreviewKt. The Object-typed
 * fields are cast differently inside invoke for each kind, so what each one holds depends on which
 * constructor filled it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.viewmodel.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda6 implements Function2 {
    /**
     * These are generic slots. For kind 0, content is a Shape and extra is a DatePickerColors. For
     * other kinds, content is the screen state, and extra is a BoxScope for kind 1 but a
     * MutableState otherwise.
     */
    public final Object content;
    public final Object extra;
    public final int kind;
    public final float padding;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    public ComposeSlotLambda6(Shape shape, DatePickerColors datePickerColors, float f, Function3 function3, Function2 function2, Function2 function22) {
        this.kind = 0;
        this.content = shape;
        this.extra = datePickerColors;
        this.padding = f;
        this.stateA = function3;
        this.stateB = function2;
        this.stateC = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer is unboxed before the call, so a null second argument throws a
                // NullPointerException.
                return DatePickerDialog_androidKt.d((Shape) this.content, (DatePickerColors) this.extra, this.padding, (Function3) this.stateA, (Function2) this.stateB, (Function2) this.stateC, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return HospitalSpeechUIKt.n((HospitalSpeechUiScreenState) this.content, this.padding, (BoxScope) this.extra, (MutableState) this.stateA, (MutableState) this.stateB, (MutableState) this.stateC, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SeniorCareSpeechUiPreviewKt.t((SeniorCareSpeechUiScreenState) this.content, this.padding, (MutableState) this.extra, (MutableState) this.stateA, (MutableState) this.stateB, (MutableState) this.stateC, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * i must not be 0, because that kind takes the date-picker branch, whose casts expect a Shape
     * and DatePickerColors rather than a ViewState and MutableState.
     */
    public ComposeSlotLambda6(ViewState viewState, float f, Object extra, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.content = viewState;
        this.padding = f;
        this.extra = extra;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }
}
