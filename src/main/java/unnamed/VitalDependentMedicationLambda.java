/*
 * Holds a VitalDependentMedicationForm. When invoked with a Composer and change flags, it renders
 * either the medicament name or the dosage slot value of that form.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

public final class VitalDependentMedicationLambda implements Function2 {
   public final int caseIndex;
   public final SeniorCareForm.VitalDependentMedicationForm form;

   public VitalDependentMedicationLambda(SeniorCareForm.VitalDependentMedicationForm form, int caseIndex) {
      this.caseIndex = caseIndex;
      this.form = form;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int caseIndex = this.caseIndex;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      SeniorCareForm.VitalDependentMedicationForm form = this.form;
      // caseIndex 0 renders the medicament name, and any other value renders the dosage slot
      // value. changedArg must be a non-null Integer or the unboxing above throws.
      if (caseIndex != 0) {
         return VitalDependentMedicationFormCardKt.renderDosageSlotValue(form, composer, changed);
      } else {
         return VitalDependentMedicationFormCardKt.renderMedicamentName(form, composer, changed);
      }
   }
}
