/*
 * Adapts callbacks that work on one MutableState to Kotlin's one-argument function type, for
 * form-card composables and a bottom sheet. Each instance pairs one MutableState with a case id.
 * invoke casts its argument to the type the chosen case expects, passes the state and the value to
 * one static function of that card's Kotlin file, and returns that function's result. The case id
 * must match how the instance will be called, because the argument is cast without a check.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

public final class FormCardValueCallback implements Function1 {
    /**
     * Passed unchanged to every target; what it holds depends on the case the instance was created
     * for.
     */
    public final MutableState state;
    /**
     * Ids 0 to 28 map to explicit cases; any other value, such as 29 or a negative number, reaches
     * the default branch.
     */
    public final int caseId;

    public FormCardValueCallback(MutableState mutableState, int caseId) {
        this.caseId = caseId;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        switch (caseId) {
            case 0:
                {
                    // Unboxing the Boolean: an argument of another type throws ClassCastException,
                    // and a null argument throws NullPointerException.
                    boolean booleanValue = (Boolean) obj;
                    return FixationFormCardKt.e(this.state, booleanValue);
                }
            case 1:
                // Case 1 expects an IntSize, not a Boolean, and passes it to the bottom-sheet
                // file's function.
                return FlexibleBottomSheetKt.z(this.state, (IntSize) obj);
            case 2:
                {
                    boolean booleanValue = (Boolean) obj;
                    // Case 2 targets the same bottom-sheet file as case 1 but takes a Boolean.
                    return FlexibleBottomSheetKt.q(this.state, booleanValue);
                }
            // Cases 3, 5 and 6 target the senior-care fluid intake card imported above, while
            // cases 4 and 7 use the hospital card with the same simple name.
            case 3:
                {
                    boolean booleanValue = (Boolean) obj;
                    return FluidIntakeFormCardKt.y(this.state, booleanValue);
                }
            case 4:
                {
                    boolean booleanValue = (Boolean) obj;
                    // Written with the full package name, because FluidIntakeFormCardKt alone
                    // refers to the imported senior-care card.
                    return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.d(this.state, booleanValue);
                }
            case 5:
                {
                    boolean booleanValue = (Boolean) obj;
                    return FluidIntakeFormCardKt.d(this.state, booleanValue);
                }
            case 6:
                {
                    boolean booleanValue = (Boolean) obj;
                    return FluidIntakeFormCardKt.z(this.state, booleanValue);
                }
            case 7:
                {
                    boolean booleanValue = (Boolean) obj;
                    return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.n(this.state, booleanValue);
                }
            // Cases 8 to 10 share the boolean-slot file and differ only in which function they
            // call.
            case 8:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardBooleanSlotKt.c(this.state, booleanValue);
                }
            case 9:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardBooleanSlotKt.h(this.state, booleanValue);
                }
            case 10:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardBooleanSlotKt.b(this.state, booleanValue);
                }
            case 11:
                // Case 11 is the date slot's only non-Boolean entry and takes a LocalDate; cases
                // 12 and 13 in the same file take Booleans.
                return GenericFormCardDateSlotKt.r(this.state, (LocalDate) obj);
            case 12:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardDateSlotKt.m(this.state, booleanValue);
                }
            case 13:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardDateSlotKt.d(this.state, booleanValue);
                }
            case 14:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardDateTimeSlotKt.g(this.state, booleanValue);
                }
            case 15:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardDateTimeSlotKt.r(this.state, booleanValue);
                }
            case 16:
                // Case 16 takes a LocalDateTime, unlike the date-time slot's other cases 14, 15
                // and 17.
                return GenericFormCardDateTimeSlotKt.l(this.state, (LocalDateTime) obj);
            case 17:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardDateTimeSlotKt.m(this.state, booleanValue);
                }
            case 18:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardKt.j(this.state, booleanValue);
                }
            case 19:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardKt.f(this.state, booleanValue);
                }
            case 20:
                {
                    // Case 20 unboxes a Double, so an Integer or Float argument fails the cast
                    // even though it is a number.
                    double doubleValue = (Double) obj;
                    return GenericFormCardNumberSlotKt.r(this.state, doubleValue);
                }
            case 21:
                {
                    boolean booleanValue = (Boolean) obj;
                    // Cases 21 to 26 are the number slot's Boolean callbacks.
                    return GenericFormCardNumberSlotKt.m(this.state, booleanValue);
                }
            case 22:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardNumberSlotKt.s(this.state, booleanValue);
                }
            case 23:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardNumberSlotKt.e(this.state, booleanValue);
                }
            case 24:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardNumberSlotKt.i(this.state, booleanValue);
                }
            case 25:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardNumberSlotKt.a(this.state, booleanValue);
                }
            case 26:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardNumberSlotKt.g(this.state, booleanValue);
                }
            case 27:
                {
                    boolean booleanValue = (Boolean) obj;
                    // Cases 27 and 28 target the slot-row file.
                    return GenericFormCardSlotRowKt.b(this.state, booleanValue);
                }
            case 28:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardSlotRowKt.g(this.state, booleanValue);
                }
            // Any id outside 0 to 28 also lands here and is treated as a Boolean for the slot
            // value button.
            default:
                {
                    boolean booleanValue = (Boolean) obj;
                    return GenericFormCardSlotValueButtonKt.n(this.state, booleanValue);
                }
        }
    }
}
