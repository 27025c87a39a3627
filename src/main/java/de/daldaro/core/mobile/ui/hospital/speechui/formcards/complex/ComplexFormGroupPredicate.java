/*
 * Maps an assessment form group to a result through one of two callbacks chosen by the variant.
 * Variant 0 passes the group to triggerAnswers, and any other value passes it to resolveAnswers.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex;

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function1;

public final class ComplexFormGroupPredicate implements Function1 {
    // Selects which lambda body handles the call.
    public final int variant;

    public ComplexFormGroupPredicate(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The cast runs before the switch, so a non-Group argument fails in the same way for every
        // variant.
        HospitalForm.AssessmentForm.Group group = (HospitalForm.AssessmentForm.Group) o;
        switch (this.variant) {
            case 0:
                return ComplexFormGroupItemKt$ComplexFormGroupItem$1$1$1$triggersChild$1.triggerAnswers(group);
            default:
                return ComplexFormUtilsKt$answerResolver$1.resolveAnswers(group);
        }
    }
}
