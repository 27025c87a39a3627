/*
 * A no-argument function whose result depends on the id fixed at construction. Each id from 0 to
 * 28 maps to one static factory on a senior care form state or form configuration type, and any
 * other id maps to the grammar correction strategy factory. Nothing is cached: every invoke calls
 * the factory again.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAIAutoSubmit;
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    /**
     * Selects the branch in invoke. Values outside 0 to 28, negatives included, all fall to the
     * default branch.
     */
    public final int internalId;

    public SwitchFunction0(int i) {
        this.internalId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // SeniorCareFormConfig names two types here: the imported one from the api datamodel
        // package and a fully qualified one from the shared forms datamodel package. So
        // neighbouring ids such as 7 and 8 reach different classes with the same simple name.
        switch (this.internalId) {
            case 0:
                // Ids 0 to 4 cover the auto-submit State type and its nested AutoSubmitted,
                // FailedAutoSubmit, NotAutoSubmittable and Pending types.
                return SeniorCareFormAIAutoSubmit.State.a();
            case 1:
                return SeniorCareFormAIAutoSubmit.State.AutoSubmitted.b();
            case 2:
                return SeniorCareFormAIAutoSubmit.State.FailedAutoSubmit.b();
            case 3:
                return SeniorCareFormAIAutoSubmit.State.NotAutoSubmittable.b();
            case 4:
                return SeniorCareFormAIAutoSubmit.State.Pending.b();
            case 5:
                return SeniorCareFormConfig.a();
            case 6:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Action.SimpleIntent.a();
            case 7:
                // For Assessment, BloodSugar, BodyHeight, BodyWeight and their unit types, the
                // imported type's id comes directly before the fully qualified one's.
                return SeniorCareFormConfig.Assessment.a();
            case 8:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Assessment.a();
            case 9:
                return SeniorCareFormConfig.BloodPressure.a();
            case 10:
                return SeniorCareFormConfig.BloodPressure.BloodPressureUnit.a();
            case 11:
                return SeniorCareFormConfig.BloodSugar.a();
            case 12:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BloodSugar.a();
            case 13:
                return SeniorCareFormConfig.BloodSugar.GlucoseUnit.a();
            case 14:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BloodSugar.GlucoseUnit.a();
            case 15:
                return SeniorCareFormConfig.BodyHeight.a();
            case 16:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BodyHeight.a();
            case 17:
                return SeniorCareFormConfig.BodyHeight.BodyHeightUnit.a();
            case 18:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BodyHeight.BodyHeightUnit.a();
            case 19:
                return SeniorCareFormConfig.BodyWeight.a();
            case 20:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BodyWeight.a();
            case 21:
                return SeniorCareFormConfig.BodyWeight.BodyWeightUnit.a();
            case 22:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BodyWeight.BodyWeightUnit.a();
            case 23:
                return SeniorCareFormConfig.BreathingFrequency.a();
            case 24:
                return SeniorCareFormConfig.BreathingFrequency.BreathingFrequencyUnit.a();
            case 25:
                return SeniorCareFormConfig.CareReport.a();
            case 26:
                // Ids 26 to 28 call three different factories, b, c and a, on the same fully
                // qualified CareReport type.
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.CareReport.b();
            case 27:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.CareReport.c();
            case 28:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.CareReport.a();
            default:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.CareReport.GrammarCorrectionStrategy.a();
        }
    }
}
