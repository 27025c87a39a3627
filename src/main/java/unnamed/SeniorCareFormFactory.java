/*
 * Produces one form-related value on demand through a no-argument Function0, where the kind chosen
 * at construction decides which static factory method runs. The thirty branches reach nested types
 * of SeniorCareForm, plus two from a second SeniorCareForm type in another package. Nothing is
 * cached here, so each invoke calls the factory method again.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function0;

public final class SeniorCareFormFactory implements Function0 {
    public final int kind;

    public SeniorCareFormFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Values 0 through 28 each map to one method, and any other kind, 29 or a negative number,
        // reaches the default and NutritionForm.b. For example, kind 26 calls Schedule.Daily.b and
        // kind 3 calls Deviation.c, so callers must keep using the numbers these cases assign.
        switch (this.kind) {
            case 0:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.a();
            case 1:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation.b();
            case 2:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation.d();
            case 3:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation.c();
            case 4:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.Done.b();
            case 5:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.Done.c();
            case 6:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone.b();
            case 7:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded.b();
            case 8:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement.b();
            case 9:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.Refused.b();
            case 10:
                return SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent.b();
            case 11:
                // Cases 11 and 12 use the fully qualified name because this SeniorCareForm comes
                // from a different package than the imported one that every other case uses.
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasureNotDone.b();
            case 12:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasurePostponement.b();
            case 13:
                return SeniorCareForm.MedifoxDanExcretionForm.b();
            case 14:
                return SeniorCareForm.MedifoxDanExcretionForm.Value.RetryableError.a();
            case 15:
                // Kinds 15 to 19 call five different methods on NewPlannedMeasureForm itself, in
                // the order f, d, c, e, b, so neighbouring numbers do not follow the letters.
                return SeniorCareForm.NewPlannedMeasureForm.f();
            case 16:
                return SeniorCareForm.NewPlannedMeasureForm.d();
            case 17:
                return SeniorCareForm.NewPlannedMeasureForm.c();
            case 18:
                return SeniorCareForm.NewPlannedMeasureForm.e();
            case 19:
                return SeniorCareForm.NewPlannedMeasureForm.b();
            case 20:
                return SeniorCareForm.NewPlannedMeasureForm.Details.a();
            case 21:
                return SeniorCareForm.NewPlannedMeasureForm.Details.Complex.b();
            case 22:
                return SeniorCareForm.NewPlannedMeasureForm.Details.Complex.c();
            case 23:
                return SeniorCareForm.NewPlannedMeasureForm.PlanningType.a();
            case 24:
                return SeniorCareForm.NewPlannedMeasureForm.Schedule.a();
            case 25:
                return SeniorCareForm.NewPlannedMeasureForm.Schedule.Companion.Options.a();
            case 26:
                return SeniorCareForm.NewPlannedMeasureForm.Schedule.Daily.b();
            case 27:
                return SeniorCareForm.NewPlannedMeasureForm.Schedule.WeekdayOfMonth.b();
            case 28:
                return SeniorCareForm.NewPlannedMeasureForm.Schedule.Weekly.b();
            default:
                return SeniorCareForm.NutritionForm.b();
        }
    }
}
