/*
 * Returns one static value from a set of senior-care form configuration classes, chosen by the
 * mode fixed at construction. Each invoke makes a fresh static call. Two distinct
 * SeniorCareFormConfig classes are used: the imported one and another named by its full package.
 * Both supply Nutrition, Pain and Positioning members.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;

import kotlin.jvm.functions.Function0;

public final class SeniorCareFormConfigSupplier implements Function0 {
    /**
     * Valid values run from 0 to 28. Any other value, negative or larger, falls to the default
     * branch.
     */
    public final int mode;

    public SeniorCareFormConfigSupplier(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // Modes 0 to 5 read Nutrition.Config members of the imported class, spread over three
            // nested configuration types.
            case 0:
                return SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.c();
            case 1:
                return SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.a();
            case 2:
                return SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition.d();
            case 3:
                return SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition.b();
            case 4:
                return SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition.c();
            case 5:
                return SeniorCareFormConfig.Nutrition.Config.StandardizedNutrition.b();
            // Modes 6 to 11 switch to the fully qualified class: Nutrition.Variant1,
            // Nutrition.Variant2 with its EnergyUnit, then OxygenSaturation and its unit.
            case 6:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Nutrition.Variant1.b();
            case 7:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Nutrition.Variant2.c();
            case 8:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Nutrition.Variant2.b();
            case 9:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit.a();
            case 10:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.OxygenSaturation.a();
            case 11:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.OxygenSaturation.OxygenSaturationUnit.a();
            // Modes 12 to 15 alternate between the two classes for Pain.a and Pain.b. Even modes
            // use the fully qualified class and odd modes use the imported one.
            case 12:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pain.a();
            case 13:
                return SeniorCareFormConfig.Pain.a();
            case 14:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pain.b();
            case 15:
                return SeniorCareFormConfig.Pain.b();
            // Modes 16 to 22 stay within the imported Pain.Config and its nested types.
            case 16:
                return SeniorCareFormConfig.Pain.Config.a();
            case 17:
                return SeniorCareFormConfig.Pain.Config.PointClickCarePain.b();
            case 18:
                return SeniorCareFormConfig.Pain.Config.VivendiPain.c();
            case 19:
                return SeniorCareFormConfig.Pain.Config.VivendiPain.b();
            case 20:
                return SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.a();
            case 21:
                return SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.VRS.b();
            case 22:
                return SeniorCareFormConfig.Pain.Config.VivendiPain.Property.a();
            // Modes 23 to 28 use the fully qualified class, except mode 25, which reads the
            // imported Positioning.a.
            case 23:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pain.ExtraProperty.a();
            case 24:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Positioning.a();
            case 25:
                return SeniorCareFormConfig.Positioning.a();
            case 26:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pulse.a();
            case 27:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pulse.PulseUnit.a();
            case 28:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.SimpleIntent.a();
            // The default branch returns StandaloneMatchingStrategy.a from the fully qualified
            // class, for example for mode 29 or -1.
            default:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.StandaloneMatchingStrategy.a();
        }
    }
}
