/*
 * Supplies one of 30 serializers for senior-care form types on demand, and the variant index fixed
 * at construction picks which one. invoke takes no arguments and returns whatever the chosen
 * factory method returns. Two different SeniorCareForm types are used: the imported one from the
 * shared forms datamodel and a fully qualified one from the SDK api datamodel. The return type is
 * Object, so choosing the wrong type or factory compiles and only shows up where the serializer is
 * used.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function0;

public final class SeniorCareFormFactory2 implements Function0 {
    /**
     * 0 to 28 pick explicit factories; any other value returns the WoundCreationForm serializer.
     */
    public final int variant;

    public SeniorCareFormFactory2(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Unqualified SeniorCareForm means the shared forms datamodel; cases 2 to 8, 24,
                // 25 and 28 go to the SDK api datamodel through fully qualified names.
                return SeniorCareForm.NutritionForm.Value.createSerializer();
            case 1:
                return SeniorCareForm.NutritionForm.Value.Standardized.createSerializer();
            case 2:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.NutritionVariant2.createSerializer();
            case 3:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.NutritionVariant2.Amount.createSerializer();
            case 4:
                // Pain has three separate factory methods, mapped in order to variants 4, 5 and 6.
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Pain.createFirstSerializer();
            case 5:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Pain.createSecondSerializer();
            case 6:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Pain.createThirdSerializer();
            case 7:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Pain.PropertyValue.createSerializer();
            case 8:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Pain.PropertyValue.MultiDictionary.createSerializer();
            case 9:
                return SeniorCareForm.PainForm.createSerializer();
            case 10:
                return SeniorCareForm.PainForm.Value.createSerializer();
            case 11:
                return SeniorCareForm.PainForm.Value.Dan.createSerializer();
            case 12:
                return SeniorCareForm.PainForm.Value.MedifoxStationaer.createSerializer();
            case 13:
                return SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.RetryableError.createSerializer();
            case 14:
                // Here the case order does not follow the method names: 14 calls the fourth
                // factory, 15 the third, 16 the first and 17 the second. Callers depend on this
                // exact index mapping, so renumbering cases breaks them without any compile error.
                return SeniorCareForm.PainForm.Value.Vivendi.createFourthSerializer();
            case 15:
                return SeniorCareForm.PainForm.Value.Vivendi.createThirdSerializer();
            case 16:
                return SeniorCareForm.PainForm.Value.Vivendi.createFirstSerializer();
            case 17:
                return SeniorCareForm.PainForm.Value.Vivendi.createSecondSerializer();
            case 18:
                return SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.createSerializer();
            case 19:
                // Again reversed: variant 19 calls the second factory and 20 the first.
                return SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.createSecondSerializer();
            case 20:
                return SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.createFirstSerializer();
            case 21:
                return SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.createSerializer();
            case 22:
                return SeniorCareForm.PainForm.Value.Vivendi.PropertyValue.createSerializer();
            case 23:
                return SeniorCareForm.PainForm.Value.Vivendi.PropertyValue.MultiDictionary.createSerializer();
            case 24:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Positioning.createFirstSerializer();
            case 25:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Positioning.createSecondSerializer();
            case 26:
                // PositioningForm in the shared datamodel, variants 26 and 27, is a different type
                // from the SDK Positioning used by 24 and 25.
                return SeniorCareForm.PositioningForm.createFirstSerializer();
            case 27:
                return SeniorCareForm.PositioningForm.createSecondSerializer();
            case 28:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.SisConversation.createSerializer();
            default:
                return SeniorCareForm.WoundCreationForm.createSerializer();
        }
    }
}
