/*
 * Maps an int id to one of thirty no-argument serializer factories of the senior-care
 * UpdateUserState model and returns what the chosen factory gives back; the instance holds only
 * the id. It continues the list in EmptyCallback, whose last two branches cover the first and
 * second charting-form field serializers, while ids 0 and 1 here cover the third and fourth.
 * Branch order does not follow field order: ids 3 and 4 give the second and then the first
 * group-offering field serializer, so look up an id rather than infer it.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import kotlin.jvm.functions.Function0;

public final class UserFormDispatcher implements Function0 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;

    /**
     * No range check is made; any id outside 0 to 28 reaches the default branch.
     */
    public UserFormDispatcher(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return UpdateUserState.UserFocusedChartingForm.thirdFieldSerializer();
            case 1:
                return UpdateUserState.UserFocusedChartingForm.fourthFieldSerializer();
            case 2:
                return UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.New.createSerializer();
            case 3:
                return UpdateUserState.UserGroupOfferingForm.secondFieldSerializer();
            case 4:
                return UpdateUserState.UserGroupOfferingForm.firstFieldSerializer();
            case 5:
                return UpdateUserState.UserGroupOfferingForm.thirdFieldSerializer();
            case 6:
                return UpdateUserState.UserHygieneForm.createSerializer();
            case 7:
                return UpdateUserState.UserMeasureFilterForm.createSerializer();
            case 8:
                // Deviation is the only measure-group member here with per-field serializers; its
                // siblings at ids 10 to 16 each have a single createSerializer.
                return UpdateUserState.UserMeasureGroupForm.Deviation.firstFieldSerializer();
            case 9:
                return UpdateUserState.UserMeasureGroupForm.Deviation.secondFieldSerializer();
            case 10:
                return UpdateUserState.UserMeasureGroupForm.Done.createSerializer();
            case 11:
                return UpdateUserState.UserMeasureGroupForm.Group.createSerializer();
            case 12:
                return UpdateUserState.UserMeasureGroupForm.NotDone.createSerializer();
            case 13:
                return UpdateUserState.UserMeasureGroupForm.NotNeeded.createSerializer();
            case 14:
                return UpdateUserState.UserMeasureGroupForm.Postponement.createSerializer();
            case 15:
                return UpdateUserState.UserMeasureGroupForm.Refused.createSerializer();
            case 16:
                return UpdateUserState.UserMeasureGroupForm.ResidentAbsent.createSerializer();
            case 17:
                // The new planned measure field serializers also run out of order: fourth, second,
                // third, then first for ids 17 to 20.
                return UpdateUserState.UserNewPlannedMeasureForm.fourthFieldSerializer();
            case 18:
                return UpdateUserState.UserNewPlannedMeasureForm.secondFieldSerializer();
            case 19:
                return UpdateUserState.UserNewPlannedMeasureForm.thirdFieldSerializer();
            case 20:
                return UpdateUserState.UserNewPlannedMeasureForm.firstFieldSerializer();
            case 21:
                return UpdateUserState.UserNutritionForm.createSerializer();
            case 22:
                return UpdateUserState.UserNutritionForm.Value.createSerializer();
            case 23:
                return UpdateUserState.UserPainForm.createSerializer();
            case 24:
                return UpdateUserState.UserPainForm.Value.createSerializer();
            case 25:
                return UpdateUserState.UserPainForm.Value.Dan.createSerializer();
            case 26:
                return UpdateUserState.UserPainForm.Value.Vivendi.fifthFieldSerializer();
            case 27:
                return UpdateUserState.UserPainForm.Value.Vivendi.secondFieldSerializer();
            case 28:
                return UpdateUserState.UserPainForm.Value.Vivendi.thirdFieldSerializer();
            // Catches id 29 and any unmatched id and returns the fourth Vivendi pain field
            // serializer; the Vivendi fields run fifth, second, third, then fourth from id 26 on.
            default:
                return UpdateUserState.UserPainForm.Value.Vivendi.fourthFieldSerializer();
        }
    }
}
