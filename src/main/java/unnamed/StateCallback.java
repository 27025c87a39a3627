/*
 * Serves as one Function1 implementation for thirty callbacks that each act on a Compose
 * MutableState. The constructor fixes the state and a kind code, and invoke passes the state with
 * its argument to the static helper the kind selects, returning that helper's result unchanged.
 * Most kinds unbox the argument as a Boolean; kinds 6 and 7 take a String, 22 a TextFieldValue and
 * 23 a FocusState, so each kind must be paired with a matching argument type.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;

import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;

import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function1 {
    /**
     * Set once at construction and never range-checked, so any code outside 0 to 28 reaches the
     * default branch.
     */
    public final int kind;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the helper, so a wrong argument type fails with ClassCastException,
        // and a null Boolean fails with NullPointerException when unboxed.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 all target HospitalSpeechUIKt and differ only in which helper
                // receives the Boolean.
                return HospitalSpeechUIKt.h(this.state, ((Boolean) obj).booleanValue());
            case 1:
                return HospitalSpeechUIKt.v(this.state, ((Boolean) obj).booleanValue());
            case 2:
                return HospitalSpeechUIKt.c(this.state, ((Boolean) obj).booleanValue());
            case 3:
                return HospitalSpeechUIKt.g(this.state, ((Boolean) obj).booleanValue());
            case 4:
                return HospitalSpeechUIKt.I(this.state, ((Boolean) obj).booleanValue());
            case 5:
                return ListAttributeCollectorKt.e(this.state, ((Boolean) obj).booleanValue());
            case 6:
                // Kinds 6 and 7 are the only text callbacks; a null argument passes the String
                // cast and reaches the helper.
                return ManualRegistrationContentKt.f(this.state, (String) obj);
            case 7:
                return ManualRegistrationContentKt.m(this.state, (String) obj);
            case 8:
                return MeasureFormCardDeviationContentKt.d(this.state, ((Boolean) obj).booleanValue());
            case 9:
                return MeasureFormCardDeviationContentKt.j(this.state, ((Boolean) obj).booleanValue());
            case 10:
                // The same simple class names exist in two packages: fully qualified calls go to
                // the hospital form-card classes, imported names to the senior-care ones, so kinds
                // 8 and 10 reach different MeasureFormCardDeviationContentKt classes.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt.j(this.state, ((Boolean) obj).booleanValue());
            case 11:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt.h(this.state, ((Boolean) obj).booleanValue());
            case 12:
                return MeasureFormCardDoneContentKt.v(this.state, ((Boolean) obj).booleanValue());
            case 13:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.k(this.state, ((Boolean) obj).booleanValue());
            case 14:
                return MeasureFormCardDoneContentKt.f(this.state, ((Boolean) obj).booleanValue());
            case 15:
                return MeasureFormCardDoneContentKt.a(this.state, ((Boolean) obj).booleanValue());
            case 16:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.n(this.state, ((Boolean) obj).booleanValue());
            case 17:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.b(this.state, ((Boolean) obj).booleanValue());
            case 18:
                return MeasureFormCardDoneContentKt.j(this.state, ((Boolean) obj).booleanValue());
            case 19:
                return MeasureFormCardKt.v(this.state, ((Boolean) obj).booleanValue());
            case 20:
                return MeasureFormCardKt.f(this.state, ((Boolean) obj).booleanValue());
            case 21:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.E(this.state, ((Boolean) obj).booleanValue());
            case 22:
                // Kind 22 expects the text field's TextFieldValue rather than a Boolean.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.k(this.state, (TextFieldValue) obj);
            case 23:
                // Kind 23 expects a FocusState, the type Compose passes to focus-change callbacks.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.o(this.state, (FocusState) obj);
            case 24:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.z(this.state, ((Boolean) obj).booleanValue());
            case 25:
                return MeasureFormCardKt.q(this.state, ((Boolean) obj).booleanValue());
            case 26:
                return MeasureFormCardNotDoneContentKt.j(this.state, ((Boolean) obj).booleanValue());
            case 27:
                return MeasureFormCardNotNeededContentKt.g(this.state, ((Boolean) obj).booleanValue());
            case 28:
                return MeasureFormCardPostponementContentKt.b(this.state, ((Boolean) obj).booleanValue());
            // Any unmatched kind, for example 29 or -1, lands here and is treated as a Boolean
            // callback.
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt.f(this.state, ((Boolean) obj).booleanValue());
        }
    }

    /**
     * The state reference is kept as given, so each invoke hands the helper the caller's live
     * state object.
     */
    public StateCallback(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }
}
