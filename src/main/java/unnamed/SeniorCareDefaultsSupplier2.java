/*
 * Provides a no-argument Function0 whose result comes from one of thirty static factory methods on
 * nested senior care form config, type identifier and validation classes, chosen by kind. The
 * classes come from two packages, a shared core form data model and an SDK API model. Several of
 * them share simple names, so each is written fully qualified. kind is the only state, so one
 * instance can be invoked any number of times and calls the same factory each time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SeniorCareDefaultsSupplier2 implements Function0 {
    // Selects which factory is invoked.
    public final int kind;

    public SeniorCareDefaultsSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 each name one method. Every other value, including negatives, reaches the
        // default, which is the second Deviation method.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only matching strategy entry, and it comes from the core model.
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.StandaloneMatchingStrategy.a();
            case 1:
                // Kinds 1, 2 and 4 to 7 use the SDK API form config, while kind 3 uses the core
                // form config, even though both classes are named SeniorCareFormConfig.
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Temperature.a();
            case 2:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Temperature.TemperatureUnit.a();
            case 3:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.WoundCreation.a();
            case 4:
                // WoundDevelopment exposes two factories, a and b, which get consecutive kinds 4
                // and 5. The same pattern holds for AssessmentValidation (12, 13),
                // MeasureGroupValidation (26, 27) and Deviation (28 and the default).
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.WoundDevelopment.a();
            case 5:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.WoundDevelopment.b();
            case 6:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.WoundDevelopment.AreaUnit.a();
            case 7:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.a();
            case 8:
                // Kinds 8 and 9 call the same-named type identifier class from the SDK and core
                // packages respectively. Swapping the numbers would swap which model the result
                // belongs to.
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareFormTypeIdentifier.a();
            case 9:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier.a();
            case 10:
                // Kinds 10 to 28 and the default all draw from the core validation classes. They
                // are ordered alphabetically by class name, with nested classes following their
                // outer class.
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.AbsenceValidation.a();
            case 11:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.AdlGGValidation.a();
            case 12:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.AssessmentValidation.a();
            case 13:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.AssessmentValidation.b();
            case 14:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.a();
            case 15:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.a();
            case 16:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.BaseValidation.a();
            case 17:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.BloodPressureValidation.a();
            case 18:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.CareReportValidation.a();
            case 19:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.FingertestFormValidation.a();
            case 20:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.FixationValidation.a();
            case 21:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.FluidIntakeValidation.a();
            case 22:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.FocusedChartingValidation.a();
            case 23:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.GroupOfferingValidation.a();
            case 24:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.HygieneValidation.a();
            case 25:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.IncontinenceValidation.a();
            case 26:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.MeasureGroupValidation.a();
            case 27:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.MeasureGroupValidation.b();
            case 28:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation.a();
            default:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation.b();
        }
    }
}
