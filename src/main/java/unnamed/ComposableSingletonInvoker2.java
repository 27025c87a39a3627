/*
 * Lets one Function1 class act as any of thirty single-argument callbacks, selected by an integer
 * given at construction. invoke casts its one argument to the type the chosen target takes and
 * returns the target's result as is. That type varies by id: settings and screen actions, strings,
 * a list, times of day, booleans, a double, measure configurations, users and nutrition form
 * values. Nothing besides id is stored, and nothing is computed here beyond the cast and the call.
 */
package unnamed;

import de.daldaro.core.mobile.auth.userselector.ComposableSingletons$UserSelectorContentKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ComposableSingletons$TireFormFieldsKt;
import de.daldaro.core.mobile.settings.ComposableSingletons$SettingsContentKt;
import de.daldaro.core.mobile.settings.SettingsAction;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.ComposableSingletons$UpdateProcessesContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesAction;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$TimePickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$SingleSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$TimeQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.ComposableSingletons$VivendiNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$UnmatchedMeasureButtonKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewAction;
import de.daldaro.core.mobile.ui.systemchecker.screens.ComposableSingletons$SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileHelpRowKt;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.sdk.userprofile.ui.ComposableSingletons$UserProfileErrorScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalTime;

public final class ComposableSingletonInvoker2 implements Function1 {
    /**
     * 0 to 28 have their own cases; any other value, including negatives, lands in the default
     * branch.
     */
    public final int id;

    /**
     * The id is not checked against the argument type that will later be passed; a mismatch only
     * shows up as a ClassCastException inside invoke.
     */
    public ComposableSingletonInvoker2(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Example: an instance built with 19 expects a Double, so invoke(Boolean.TRUE) fails in
        // the cast before any target runs, while invoke(2.5) reaches method c of the tire form
        // holder. A null argument passes every cast, so the target alone decides what null does.
        switch (this.id) {
            case 0:
                return ComposableSingletons$SettingsContentKt.e((SettingsAction) obj);
            case 1:
                return ComposableSingletons$SingleSelectPickerModalKt.d((String) obj);
            case 2:
                return ComposableSingletons$SingleSelectPickerModalKt.b((List) obj);
            case 3:
                return ComposableSingletons$SingleSelectPickerModalKt.a((String) obj);
            case 4:
                return ComposableSingletons$SingleSelectPickerModalKt.l((String) obj);
            case 5:
                return ComposableSingletons$SingleSelectQuestionSlotKt.f((String) obj);
            case 6:
                return ComposableSingletons$SingleSelectQuestionSlotKt.c((String) obj);
            case 7:
                return ComposableSingletons$SystemCheckerContentScreenKt.c((SystemCheckerScreenViewAction) obj);
            case 8:
                return ComposableSingletons$TMPVehicleDefectFormContentKt.a((UpdateUserState.VehicleInspectionUserState.UserDefectValue) obj);
            case 9:
                return ComposableSingletons$TimePickerModalKt.c((LocalTime) obj);
            case 10:
                return ComposableSingletons$TimeQuestionSlotKt.e((LocalTime) obj);
            case 11:
                return ComposableSingletons$TimeQuestionSlotKt.c((LocalTime) obj);
            // Cases 12 to 19 all target the tire form holder but take three argument types:
            // Boolean for 12 to 15, String for 16 to 18 and Double for 19. Moving an id between
            // these groups changes what must be passed.
            case 12:
                return ComposableSingletons$TireFormFieldsKt.h((Boolean) obj);
            case 13:
                return ComposableSingletons$TireFormFieldsKt.b((Boolean) obj);
            case 14:
                return ComposableSingletons$TireFormFieldsKt.a((Boolean) obj);
            case 15:
                return ComposableSingletons$TireFormFieldsKt.k((Boolean) obj);
            case 16:
                return ComposableSingletons$TireFormFieldsKt.d((String) obj);
            case 17:
                return ComposableSingletons$TireFormFieldsKt.n((String) obj);
            case 18:
                return ComposableSingletons$TireFormFieldsKt.m((String) obj);
            case 19:
                return ComposableSingletons$TireFormFieldsKt.c((Double) obj);
            case 20:
                return ComposableSingletons$UnmatchedMeasureButtonKt.f((MeasureConfig) obj);
            case 21:
                return ComposableSingletons$UnmatchedMeasureButtonKt.c((MeasureConfig) obj);
            case 22:
                return ComposableSingletons$UpdateProcessesContentKt.f((UpdateProcessesAction) obj);
            case 23:
                return ComposableSingletons$UpdateProcessesContentKt.e((UpdateProcessesAction) obj);
            case 24:
                return ComposableSingletons$UserProfileErrorScreenKt.c((UserProfileScreenAction) obj);
            case 25:
                return ComposableSingletons$UserProfileHelpRowKt.f((String) obj);
            case 26:
                return ComposableSingletons$UserProfileHelpRowKt.g((String) obj);
            // Cases 27 and 28 take the same UiUser type, so swapping their ids would still compile
            // and run but call the other method.
            case 27:
                return ComposableSingletons$UserSelectorContentKt.m((UserSelectorViewState.Content.UiUser) obj);
            case 28:
                return ComposableSingletons$UserSelectorContentKt.d((UserSelectorViewState.Content.UiUser) obj);
            // The default cast names a different UpdateUserState, the one in the senior-care data
            // model package. It is written out in full because the imported name refers to the
            // inspection one, so every unlisted id needs a Vivendi nutrition value.
            default:
                return ComposableSingletons$VivendiNutritionFormCardContentKt.d((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserNutritionForm.Value.Vivendi) obj);
        }
    }
}
