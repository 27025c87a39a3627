/*
 * Turns a list of values into a form-logic result by applying one static function of a
 * PrimitiveFormLogic class, chosen by the variant tag set at construction. Two separate classes
 * share that name: the imported one is in the hospital forms package and the fully qualified one
 * is in the seniorcare package. The switch alternates between them, and each call's result is
 * returned as is.
 */
package unnamed;

import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FormLogicSelector implements Function1 {
    public final int variant;

    public FormLogicSelector(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object values) {
        // The cast runs before the switch, so a non-List argument throws ClassCastException for
        // every variant, while null passes through to the chosen function.
        List list = (List) values;
        // Even variants from 0 to 28 go to the hospital class and odd ones from 1 to 27 go to the
        // seniorcare class. For example, 16 calls hospital H and 17 calls seniorcare H, which are
        // two different functions despite sharing a letter.
        switch (this.variant) {
            case 0:
                return PrimitiveFormLogic.d(list);
            case 1:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.M(list);
            case 2:
                return PrimitiveFormLogic.q(list);
            case 3:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.a(list);
            case 4:
                return PrimitiveFormLogic.v(list);
            case 5:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.p(list);
            case 6:
                return PrimitiveFormLogic.j(list);
            case 7:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.m(list);
            case 8:
                return PrimitiveFormLogic.E(list);
            case 9:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.r(list);
            case 10:
                return PrimitiveFormLogic.f(list);
            case 11:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.y(list);
            case 12:
                return PrimitiveFormLogic.n(list);
            case 13:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.J(list);
            case 14:
                return PrimitiveFormLogic.z(list);
            case 15:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.i(list);
            case 16:
                return PrimitiveFormLogic.H(list);
            case 17:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.H(list);
            case 18:
                return PrimitiveFormLogic.m(list);
            case 19:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Q(list);
            case 20:
                return PrimitiveFormLogic.p(list);
            case 21:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.O(list);
            case 22:
                return PrimitiveFormLogic.B(list);
            case 23:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.k(list);
            case 24:
                return PrimitiveFormLogic.w(list);
            case 25:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.K(list);
            case 26:
                return PrimitiveFormLogic.g(list);
            case 27:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.f(list);
            case 28:
                return PrimitiveFormLogic.e(list);
            // Variant 29 and every other unlisted value, negatives included, land on seniorcare z.
            default:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.z(list);
        }
    }
}
