/*
 * Adapts many one-argument callbacks into a single Function1 type. Each instance holds a wrapped
 * Function1 and a kind, and invoke casts its argument to the type that kind expects. It then
 * passes that argument, with the wrapped function, to one of thirty static members on PromptKt or
 * on the PositioningFormCardKt and PulseFormCardKt classes of two packages, and returns the
 * target's result unchanged. Argument order varies by target, with the string and list kinds
 * passing the argument first.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.PulseFormCardKt;
import de.daldaro.sdk.hospital.ui.components.prompts.PromptKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;

public final class FormCardCallback implements Function1 {
    public final int kind;
    /**
     * The wrapped callback, passed unchanged to whichever target the kind selects.
     */
    public final Function1 function;

    public FormCardCallback(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that does not match the type cast in the selected case raises
        // ClassCastException, and kind 29 and every value outside 0 to 28 reach the default.
        switch (this.kind) {
            case 0:
                // Cases 0 to 2 use the imported PositioningFormCardKt from the hospital package,
                // while cases 3 to 6 call the same-named class of the seniorcare package in full.
                return PositioningFormCardKt.q(this.function, (Set) obj);
            case 1:
                return PositioningFormCardKt.v((String) obj, this.function);
            case 2:
                return PositioningFormCardKt.c(this.function, (LocalDateTime) obj);
            case 3:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.C((String) obj,
                        this.function);
            case 4:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.w(this.function,
                        (Set) obj);
            case 5:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.E((String) obj,
                        this.function);
            case 6:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.D(this.function,
                        (LocalDateTime) obj);
            case 7:
                // Unboxing here means a null argument raises NullPointerException, whereas case 9
                // hands the Boolean object through as is; cases 14, 17, 20, 25 and 26 unbox the
                // same way.
                return PromptKt.c(this.function, ((Boolean) obj).booleanValue());
            case 8:
                return PromptKt.g(this.function, (LocalTime) obj);
            case 9:
                return PromptKt.j(this.function, (Boolean) obj);
            case 10:
                return PromptKt.i(this.function, (LocalDate) obj);
            case 11:
                return PromptKt.k(this.function, (LocalDateTime) obj);
            case 12:
                return PromptKt.d((String) obj, this.function);
            case 13:
                return PromptKt.h((List) obj, this.function);
            case 14:
                return PromptKt.e(this.function, ((Double) obj).doubleValue());
            case 15:
                return PromptKt.f((String) obj, this.function);
            case 16:
                return PromptKt.b((String) obj, this.function);
            case 17:
                // The imported PulseFormCardKt is the seniorcare vital class, and every fully
                // qualified call below targets the hospital vital class of the same name.
                return PulseFormCardKt.g(this.function, ((Double) obj).doubleValue());
            case 18:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.e((String) obj,
                        this.function);
            case 19:
                return PulseFormCardKt.b(this.function, (LocalDateTime) obj);
            case 20:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.h(this.function,
                        ((Boolean) obj).booleanValue());
            case 21:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.i((String) obj,
                        this.function);
            case 22:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.g((String) obj,
                        this.function);
            case 23:
                return PulseFormCardKt.e((String) obj, this.function);
            case 24:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.b((String) obj,
                        this.function);
            case 25:
                return PulseFormCardKt.c(this.function, ((Boolean) obj).booleanValue());
            case 26:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.a(this.function,
                        ((Double) obj).doubleValue());
            case 27:
                return PulseFormCardKt.i((String) obj, this.function);
            case 28:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.d(this.function,
                        (LocalDateTime) obj);
            default:
                // Also catches any unknown kind, whose argument is cast to String here.
                return PulseFormCardKt.a((String) obj, this.function);
        }
    }
}
