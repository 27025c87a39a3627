/*
 * Gives a no-argument function that, on each invoke, calls one static method on a nested type of
 * SeniorCareFormValidation and returns its result. The id passed at construction picks which
 * method and never changes, so one instance always answers from the same call. No other state is
 * kept.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function0;

public final class SeniorCareValidationSupplier implements Function0 {
    /**
     * Ids 0 to 28 each have a case; 29 or any other value, negative included, takes the default
     * branch.
     */
    public final int id;

    /**
     * Only the id is stored and nothing checks it, so an out-of-range id still yields an instance
     * that answers through the default branch.
     */
    public SeniorCareValidationSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 6 cover the nested MeasureActionValidation types, with id 1 reaching one level
        // deeper into MeasureRemarkValidation.Comment.
        switch (this.id) {
            case 0:
                return SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done.a();
            case 1:
                return SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation.Comment.a();
            case 2:
                return SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone.a();
            case 3:
                return SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded.a();
            case 4:
                return SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed.a();
            case 5:
                return SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused.a();
            case 6:
                return SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.ResidentAbsent.a();
            // Ids 7 and 8 share a type but call different methods, a and b, so they are not
            // interchangeable.
            case 7:
                return SeniorCareFormValidation.MedifoxDanExcretionValidation.a();
            case 8:
                return SeniorCareFormValidation.MedifoxDanExcretionValidation.b();
            case 9:
                return SeniorCareFormValidation.MedifoxDanExcretionValidation.Value.RetryableError.a();
            // For the paired types at ids 10 and 11, 18 and 19, and 21 and 22, the b method comes
            // before a, while ids 14 and 15 keep a before b.
            case 10:
                return SeniorCareFormValidation.NewPlannedMeasureValidation.b();
            case 11:
                return SeniorCareFormValidation.NewPlannedMeasureValidation.a();
            case 12:
                return SeniorCareFormValidation.NewPlannedMeasureValidation.Details.a();
            case 13:
                return SeniorCareFormValidation.NoteValidation.a();
            case 14:
                return SeniorCareFormValidation.NutritionValidation.a();
            case 15:
                return SeniorCareFormValidation.NutritionValidation.b();
            case 16:
                return SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.a();
            case 17:
                return SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.StandardizedNutritionValidation.b();
            case 18:
                return SeniorCareFormValidation.PainFormValidation.b();
            case 19:
                return SeniorCareFormValidation.PainFormValidation.a();
            // Ids 20 to 24 reach types nested under InnerPainFormValidation, down to four levels
            // below PainFormValidation.
            case 20:
                return SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.RetryableError.a();
            case 21:
                return SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.b();
            case 22:
                return SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.a();
            case 23:
                return SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation.a();
            case 24:
                return SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation.Assessment.b();
            case 25:
                return SeniorCareFormValidation.PositioningValidation.a();
            case 26:
                return SeniorCareFormValidation.PulseValidation.a();
            case 27:
                return SeniorCareFormValidation.SimpleIntentValidation.a();
            case 28:
                return SeniorCareFormValidation.SimpleVitalValidation.a();
            // Id 29 comes next in sequence, but any id not matched above also ends here.
            default:
                return SeniorCareFormValidation.UrinationValidation.a();
        }
    }
}
