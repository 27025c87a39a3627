/*
 * Supplies a value on demand from one of thirty zero-argument static factories, chosen by the
 * integer passed at construction. Cases 0 to 23 call factories on MeasureConfig and its nested
 * form config classes. Cases 24 to 28 and the default call functions of the measure form card
 * Kotlin files for the senior-care and hospital speech UIs. Each invoke calls its factory again,
 * so whether the result is shared or fresh depends on that factory.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;

import kotlin.jvm.functions.Function0;

public final class MeasureConfigSupplier implements Function0 {
   /**
    * Fixed for the lifetime of the supplier; each invoke re-runs the switch on it.
    */
   public final int variant;

   public MeasureConfigSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0:
            return MeasureConfig.a();
         case 1:
            return MeasureConfig.MeasureConfigForm.a();
         case 2:
            return MeasureConfig.MeasureConfigForm.AdlGGMeasureConfigForm.b();
         case 3:
            return MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm.b();
         case 4:
            return MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm.b();
         case 5:
            return MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm.b();
         case 6:
            return MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm.b();
         case 7:
            return MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm.b();
         case 8:
            return MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm.b();
         case 9:
            return MeasureConfig.MeasureConfigForm.DanNutritionMeasureConfigForm.b();
         case 10:
            return MeasureConfig.MeasureConfigForm.DanPainMeasureConfigForm.b();
         case 11:
            return MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm.b();
         case 12:
            return MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm.b();
         case 13:
            // GroupOfferingConfigForm is the only config form with two entries: variant 13 calls b
            // and variant 14 calls c.
            return MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.b();
         case 14:
            return MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.c();
         case 15:
            // DosagePlan is nested one level deeper, under MedicamentMeasureConfigForm. Here 15
            // calls b and 16 calls a.
            return MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.b();
         case 16:
            return MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.a();
         case 17:
            return MeasureConfig.MeasureConfigForm.MedifoxDanExcretionMeasureConfigForm.b();
         case 18:
            return MeasureConfig.MeasureConfigForm.MedifoxStationaerNutritionMeasureConfigForm.b();
         case 19:
            return MeasureConfig.MeasureConfigForm.MedifoxStationaerPainMeasureConfigForm.b();
         case 20:
            return MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm.b();
         case 21:
            return MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm.b();
         case 22:
            return MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm.b();
         case 23:
            return MeasureConfig.MeasureConfigForm.VivendiPainMeasureConfigForm.b();
         case 24:
            // Two MeasureFormCardHeaderKt classes share a simple name. Variant 26 uses the
            // imported senior-care one, while 27, 28 and the default are fully qualified to reach
            // the hospital one.
            return MeasureFormCardDeviationContentKt.d();
         case 25:
            return MeasureFormCardDoneContentKt.o();
         case 26:
            return MeasureFormCardHeaderKt.l();
         case 27:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.t();
         case 28:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.y();
         // Catches 29 and every out-of-range value, including negatives. A wrong variant therefore
         // returns the E factory's result instead of failing.
         default:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.E();
      }
   }
}
