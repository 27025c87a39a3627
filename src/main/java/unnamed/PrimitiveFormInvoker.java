/*
 * Single-argument lambda that receives a list of entries and forwards it to one of thirty static
 * PrimitiveFormLogic functions, chosen by a fixed code. A captured UserFormFilter, form identifier
 * and FocusPoint go along with the list. The seniorcare logic and identifier types are imported
 * and used unqualified, while the hospital ones are always written with full package names. The
 * identifier is stored as Object and cast to the FormIdentifier subtype the chosen function
 * expects.
 */
package unnamed;

import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier;
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PrimitiveFormInvoker implements Function1 {
    /**
     * Dispatch code: 0 to 28 select a case, and any other value reaches the default hospital
     * OxygenSaturation call.
     */
    public final int actions;
    public final UserFormFilter filter;
    /**
     * Kept as Object so one class can hold any identifier. The caller must pair it with a code
     * whose case casts to its exact type, or invoke throws ClassCastException.
     */
    public final Object identifier;
    public final FocusPoint focusPoint;

    public PrimitiveFormInvoker(UserFormFilter filter, Object identifier, FocusPoint focusPoint, int actions) {
        this.actions = actions;
        this.filter = filter;
        this.identifier = identifier;
        this.focusPoint = focusPoint;
    }

    @Override
    public final Object invoke(Object entries) {
        switch (this.actions) {
            case 0: {
                // Unqualified names resolve to the seniorcare imports; case 1 is the hospital
                // Absence counterpart.
                return PrimitiveFormLogic.d(this.filter, (FormIdentifier.Absence)this.identifier, this.focusPoint, (List)entries);
            }
            case 1: {
                // Both the logic class and the identifier type come from the hospital package, so
                // a seniorcare Absence identifier with code 1 fails the cast.
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.k(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Absence)this.identifier, this.focusPoint, (List)entries);
            }
            case 2: {
                // Case 2 has no hospital counterpart in this switch.
                return PrimitiveFormLogic.I(this.filter, (FormIdentifier.MedifoxDanExcretion)this.identifier, this.focusPoint, (List)entries);
            }
            case 3: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.t(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Grooming)this.identifier, this.focusPoint, (List)entries);
            }
            case 4: {
                return PrimitiveFormLogic.s(this.filter, (FormIdentifier.Washing)this.identifier, this.focusPoint, (List)entries);
            }
            case 5: {
                // Seniorcare h takes BodyHeight, while hospital h at case 7 takes a Vomiting
                // identifier, so the same letter means different targets per package.
                return PrimitiveFormLogic.h(this.filter, (FormIdentifier.BodyHeight)this.identifier, this.focusPoint, (List)entries);
            }
            case 6: {
                // Hospital BodyHeight goes to M, not to h as in the seniorcare case 5.
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.M(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.BodyHeight)this.identifier, this.focusPoint, (List)entries);
            }
            case 7: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.h(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Vomiting)this.identifier, this.focusPoint, (List)entries);
            }
            case 8: {
                return PrimitiveFormLogic.o(this.filter, (FormIdentifier.Chore)this.identifier, this.focusPoint, (List)entries);
            }
            case 9: {
                // Seniorcare BodyWeight; case 10 is the hospital one.
                return PrimitiveFormLogic.P(this.filter, (FormIdentifier.BodyWeight)this.identifier, this.focusPoint, (List)entries);
            }
            case 10: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.a(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.BodyWeight)this.identifier, this.focusPoint, (List)entries);
            }
            case 11: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.u(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.BreathingFrequency)this.identifier, this.focusPoint, (List)entries);
            }
            case 12: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.I(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Fingertest)this.identifier, this.focusPoint, (List)entries);
            }
            case 13: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.r(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.FluidIntake)this.identifier, this.focusPoint, (List)entries);
            }
            case 14: {
                return PrimitiveFormLogic.C(this.filter, (FormIdentifier.BreathingFrequency)this.identifier, this.focusPoint, (List)entries);
            }
            case 15: {
                // BloodLoss and Vomiting appear only with the hospital identifier in this switch.
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.A(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.BloodLoss)this.identifier, this.focusPoint, (List)entries);
            }
            case 16: {
                return PrimitiveFormLogic.q(this.filter, (FormIdentifier.Fingertest)this.identifier, this.focusPoint, (List)entries);
            }
            case 17: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.J(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Hygiene)this.identifier, this.focusPoint, (List)entries);
            }
            case 18: {
                return PrimitiveFormLogic.b(this.filter, (FormIdentifier.FluidIntake)this.identifier, this.focusPoint, (List)entries);
            }
            case 19: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.L(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Defecation)this.identifier, this.focusPoint, (List)entries);
            }
            case 20: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.x(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Washing)this.identifier, this.focusPoint, (List)entries);
            }
            case 21: {
                // Seniorcare Hygiene uses v; the hospital Hygiene is case 17 with J.
                return PrimitiveFormLogic.v(this.filter, (FormIdentifier.Hygiene)this.identifier, this.focusPoint, (List)entries);
            }
            case 22: {
                return PrimitiveFormLogic.u(this.filter, (FormIdentifier.Defecation)this.identifier, this.focusPoint, (List)entries);
            }
            case 23: {
                return PrimitiveFormLogic.g(this.filter, (FormIdentifier.Grooming)this.identifier, this.focusPoint, (List)entries);
            }
            case 24: {
                // Seniorcare Incontinence; the hospital Incontinence is case 27 with i.
                return PrimitiveFormLogic.x(this.filter, (FormIdentifier.Incontinence)this.identifier, this.focusPoint, (List)entries);
            }
            case 25: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.C(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Chore)this.identifier, this.focusPoint, (List)entries);
            }
            case 26: {
                return PrimitiveFormLogic.A(this.filter, (FormIdentifier.Nutrition)this.identifier, this.focusPoint, (List)entries);
            }
            case 27: {
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.i(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Incontinence)this.identifier, this.focusPoint, (List)entries);
            }
            case 28: {
                return PrimitiveFormLogic.e(this.filter, (FormIdentifier.OxygenSaturation)this.identifier, this.focusPoint, (List)entries);
            }
            default: {
                // Code 29 and every out-of-range code land here, so a wrong code still casts the
                // identifier to the hospital OxygenSaturation type.
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.s(this.filter, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.OxygenSaturation)this.identifier, this.focusPoint, (List)entries);
            }
        }
    }
}
