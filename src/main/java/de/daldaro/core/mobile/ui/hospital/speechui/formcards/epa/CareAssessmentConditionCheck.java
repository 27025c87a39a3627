/*
 * Lets a condition check on an assessment form group be passed as a Function1. The argument must
 * be a HospitalForm.AssessmentForm.Group, and checkGroup's result is returned as is.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa;

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function1;

public final class CareAssessmentConditionCheck implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return CareAssessmentFormCardContentKt$checkConditions$1.checkGroup((HospitalForm.AssessmentForm.Group) o);
    }
}
