/*
 * Captures a group-offering form, its validation, a list of offerings and a LocalDateTime. On
 * invoke it hands all four, plus the received Composer and int, to one of three
 * GroupOfferingFormCardKt functions. Kind 0 selects r, kind 1 selects q, and any other kind
 * selects n.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class GroupOfferingFormLambda implements Function2 {
    public final int kind;
    public final SeniorCareForm.GroupOfferingForm form;
    public final SeniorCareFormValidation.GroupOfferingValidation validation;
    public final List offerings;
    public final LocalDateTime time;

    /**
     * Kind is the last argument. The four captured values are final, so repeated invokes reuse the
     * same form, validation, list and time until a new instance is built.
     */
    public GroupOfferingFormLambda(SeniorCareForm.GroupOfferingForm groupOfferingForm, SeniorCareFormValidation.GroupOfferingValidation groupOfferingValidation, List list, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.form = groupOfferingForm;
        this.validation = groupOfferingValidation;
        this.offerings = list;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing fails before
        // any target runs.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return GroupOfferingFormCardKt.r(this.form, this.validation, this.offerings, this.time, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return GroupOfferingFormCardKt.q(this.form, this.validation, this.offerings, this.time, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return GroupOfferingFormCardKt.n(this.form, this.validation, this.offerings, this.time, composer3, intValue3);
        }
    }
}
