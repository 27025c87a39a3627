/*
 * Adapts form-card callbacks to a single one-argument function: the instance is built with a
 * callback and a fixed kind, and invoke routes its argument to one of several static handlers
 * chosen by that kind. Most branches cast the argument to the type its handler expects (Boolean,
 * Double, String, LocalDateTime or a transition scope) and pass the stored callback along. The
 * handler's return value is returned unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoteFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.MedifoxDanNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.MedifoxStationaerNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.MedifoxStationaerPainFormCardContentKt;

import io.ktor.client.plugins.api.MonitoringEvent;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class FormCardInvoker4 implements Function1 {
    /**
     * Fixed at construction; values 0 to 28 select an explicit branch and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever handler the kind selects.
     */
    public final Function1 callback;

    public FormCardInvoker4(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type throws ClassCastException. A null argument in a Boolean or Double
        // branch throws NullPointerException on unboxing, while String and object branches let
        // null through.
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 12 all go to the excretion form-card class, mostly with Boolean
                // input; kind 2 takes a Double and kinds 8 and 10 take a String.
                return MedifoxDanExcretionFormCardKt.z(this.callback, ((Boolean) obj).booleanValue());
            }
            case 1: {
                return MedifoxDanExcretionFormCardKt.u(this.callback, ((Boolean) obj).booleanValue());
            }
            case 2: {
                return MedifoxDanExcretionFormCardKt.g(this.callback, ((Double) obj).doubleValue());
            }
            case 3: {
                return MedifoxDanExcretionFormCardKt.x(this.callback, ((Boolean) obj).booleanValue());
            }
            case 4: {
                return MedifoxDanExcretionFormCardKt.v(this.callback, ((Boolean) obj).booleanValue());
            }
            case 5: {
                return MedifoxDanExcretionFormCardKt.k(this.callback, ((Boolean) obj).booleanValue());
            }
            case 6: {
                return MedifoxDanExcretionFormCardKt.h(this.callback, ((Boolean) obj).booleanValue());
            }
            case 7: {
                return MedifoxDanExcretionFormCardKt.o(this.callback, ((Boolean) obj).booleanValue());
            }
            case 8: {
                // Handlers with a String input take the value first and the callback second; the
                // others take the callback first.
                return MedifoxDanExcretionFormCardKt.y((String) obj, this.callback);
            }
            case 9: {
                // Date-time input is passed on as a LocalDateTime without conversion.
                return MedifoxDanExcretionFormCardKt.A(this.callback, (LocalDateTime) obj);
            }
            case 10: {
                return MedifoxDanExcretionFormCardKt.d((String) obj, this.callback);
            }
            case 11: {
                return MedifoxDanExcretionFormCardKt.i(this.callback, ((Boolean) obj).booleanValue());
            }
            case 12: {
                return MedifoxDanExcretionFormCardKt.C(this.callback, ((Boolean) obj).booleanValue());
            }
            case 13: {
                // Kinds 13 to 18 go to the first nutrition content class, mixing String, Double
                // and LocalDateTime inputs.
                return MedifoxDanNutritionFormCardContentKt.f((String) obj, this.callback);
            }
            case 14: {
                return MedifoxDanNutritionFormCardContentKt.b((String) obj, this.callback);
            }
            case 15: {
                return MedifoxDanNutritionFormCardContentKt.d(this.callback, ((Double) obj).doubleValue());
            }
            case 16: {
                return MedifoxDanNutritionFormCardContentKt.h(this.callback, ((Double) obj).doubleValue());
            }
            case 17: {
                return MedifoxDanNutritionFormCardContentKt.e((String) obj, this.callback);
            }
            case 18: {
                return MedifoxDanNutritionFormCardContentKt.g(this.callback, (LocalDateTime) obj);
            }
            case 19: {
                // Kinds 19 and 20 go to the second nutrition content class, both with String
                // input.
                return MedifoxStationaerNutritionFormCardContentKt.e((String) obj, this.callback);
            }
            case 20: {
                return MedifoxStationaerNutritionFormCardContentKt.a((String) obj, this.callback);
            }
            case 21: {
                // Kinds 21 to 26 go to the pain content class.
                return MedifoxStationaerPainFormCardContentKt.b(this.callback, ((Double) obj).doubleValue());
            }
            case 22: {
                return MedifoxStationaerPainFormCardContentKt.g((String) obj, this.callback);
            }
            case 23: {
                return MedifoxStationaerPainFormCardContentKt.k((String) obj, this.callback);
            }
            case 24: {
                return MedifoxStationaerPainFormCardContentKt.f((String) obj, this.callback);
            }
            case 25: {
                return MedifoxStationaerPainFormCardContentKt.e(this.callback, ((Boolean) obj).booleanValue());
            }
            case 26: {
                return MedifoxStationaerPainFormCardContentKt.d((String) obj, this.callback);
            }
            case 27: {
                // The only branch that passes the argument on without a cast.
                return MonitoringEvent.a(this.callback, obj);
            }
            case 28: {
                // Here the argument must be a navigation transition scope rather than a form
                // value.
                return NavHostKt.z(this.callback, (AnimatedContentTransitionScope) obj);
            }
            default: {
                // The default also catches out-of-range kinds, so any such kind needs a String or
                // null argument.
                return NoteFormCardKt.d((String) obj, this.callback);
            }
        }
    }
}
