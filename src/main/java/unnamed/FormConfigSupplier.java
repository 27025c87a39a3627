/*
 * Produces a senior-care form configuration value lazily. invoke returns the result of one of
 * thirty static factories chosen by caseIndex, so each instance stands for one configuration
 * piece. No state other than caseIndex is kept, and each call delegates again rather than caching
 * a result.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;

import kotlin.jvm.functions.Function0;

public final class FormConfigSupplier implements Function0 {
    /**
     * Values 0 to 28 map to their own case; any other value, negatives included, returns the
     * nested Nutrition.Config default target.
     */
    public final int caseIndex;

    public FormConfigSupplier(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Two classes named SeniorCareFormConfig are in play: the imported one from the shared
        // forms package, and a fully qualified one from the SDK API package, which is used by
        // cases 1, 6, 8, 14 and 25.
        switch (this.caseIndex) {
            case 0:
                return SeniorCareFormConfig.CareReport.InclusiveSpeechStrategy.a();
            case 1:
                // Cases 1 and 2 call same-named Fixation factories on different classes, so
                // changing the import would change which object each one returns.
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Fixation.a();
            case 2:
                return SeniorCareFormConfig.Fixation.a();
            case 3:
                return SeniorCareFormConfig.FocusedCharting.a();
            case 4:
                return SeniorCareFormConfig.FocusedCharting.c();
            case 5:
                return SeniorCareFormConfig.FocusedCharting.b();
            case 6:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.FollowUpAction.a();
            case 7:
                return SeniorCareFormConfig.FollowUpAction.a();
            case 8:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.FollowUpAction.Action.a();
            case 9:
                return SeniorCareFormConfig.FollowUpAction.Action.a();
            case 10:
                return SeniorCareFormConfig.Hygiene.a();
            case 11:
                return SeniorCareFormConfig.Hygiene.d();
            case 12:
                return SeniorCareFormConfig.Hygiene.c();
            case 13:
                return SeniorCareFormConfig.Hygiene.b();
            case 14:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Measure.a();
            case 15:
                return SeniorCareFormConfig.Measure.c();
            case 16:
                return SeniorCareFormConfig.Measure.a();
            case 17:
                return SeniorCareFormConfig.Measure.b();
            case 18:
                return SeniorCareFormConfig.Measure.d();
            case 19:
                return SeniorCareFormConfig.Measure.MeasureGroupSlotsFillingStrategy.a();
            case 20:
                return SeniorCareFormConfig.Measure.MeasureMatchingStrategy.a();
            case 21:
                return SeniorCareFormConfig.Measure.MeasureRemarkShape.a();
            case 22:
                return SeniorCareFormConfig.MeasurePlanning.a();
            case 23:
                return SeniorCareFormConfig.MedifoxDanExcretion.a();
            case 24:
                return SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.a();
            case 25:
                return de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Nutrition.a();
            case 26:
                return SeniorCareFormConfig.Nutrition.b();
            case 27:
                return SeniorCareFormConfig.Nutrition.a();
            case 28:
                return SeniorCareFormConfig.Nutrition.Config.a();
            // Indices for one nested type sit next to each other; for example, 19 to 21 reach the
            // Measure strategy and remark types. Inserting a case would shift every later index
            // that instances are built with.
            default:
                return SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.b();
        }
    }
}
