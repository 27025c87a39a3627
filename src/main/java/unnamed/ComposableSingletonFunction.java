package unnamed;

import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$MobilityDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.ComposableSingletons$ModelsContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsAction;
import de.daldaro.core.mobile.settings.subscreens.recordings.ComposableSingletons$RecordingsContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ComposableSingletons$ProcessTaskItemKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$ReportAIErrorButtonKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ResidentAvatarKt;
import de.daldaro.core.mobile.ui.components.patient.ComposableSingletons$PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$NumberPickerModalKt;
import de.daldaro.core.mobile.ui.components.pin.ComposableSingletons$PinDialKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$PropertyRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$MultiSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$QuestionCategoryKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$NoteFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureFormCardSubMeasuresListKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$MedifoxStationaerPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$PointClickCarePainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$ResidentBubbleKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$RecordingBadgeKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction;
import de.daldaro.core.mobile.ui.syncmodal.content.ComposableSingletons$OutgoingContentKt;
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards its argument to one of thirty lambdas in ComposableSingletons holders, picked by a
 * fixed case index. Called with a composer and its changed flags, it maps caseIndex to one of 30
 * static composable entry points instead.
 */
public final class ComposableSingletonFunction implements Function1, Function2 {
    // Selects which singleton lambda invoke() forwards to.
    public final int caseIndex;

    /**
     * Indices 0 to 28 pick a case; any other value, negative included, goes to
     * ProcessTaskItemKt.c, which expects a String.
     */
    public ComposableSingletonFunction(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Callers hold these indices, so reordering cases changes their targets. A new case 29
            // would take that index from the default.
            case 0:
                return ComposableSingletons$MeasureActionModalKt.f((MeasureAction) obj);
            case 1:
                return ComposableSingletons$MeasureActionModalKt.c((MeasureAction) obj);
            case 2:
                // This has the same simple class name as the imported hospital holder, but it is
                // the seniorcare one with its own MeasureAction type. Passing the other
                // MeasureAction throws.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt.e((de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction) obj);
            case 3:
                return ComposableSingletons$MeasureFormCardSubMeasuresListKt.c((Set) obj);
            case 4:
                // This is the hospital counterpart of the imported seniorcare holder. Both take a
                // Set, and generics are erased, so the cast cannot catch a swapped index.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureFormCardSubMeasuresListKt.b((Set) obj);
            case 5:
                return ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt.c((UpdateUserState.UserNutritionForm.Value.MedifoxStationaer) obj);
            case 6:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.i((UpdateUserState.UserPainForm.Value.MedifoxStationaer) obj);
            case 7:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.j((UpdateUserState.UserPainForm.Value.MedifoxStationaer) obj);
            case 8:
                return ComposableSingletons$MobilityDefectFormCardKt.c((de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserDefectValue) obj);
            case 9:
                return ComposableSingletons$ModelsContentKt.e((ModelsAction) obj);
            case 10:
                return ComposableSingletons$MultiSelectPickerModalKt.i((Set) obj);
            case 11:
                return ComposableSingletons$MultiSelectPickerModalKt.j((Set) obj);
            case 12:
                return ComposableSingletons$MultiSelectQuestionSlotKt.a((String) obj);
            case 13:
                return ComposableSingletons$MultiSelectQuestionSlotKt.b((String) obj);
            case 14:
                // Cases 14 to 16 each call a NoteFormCardKt from a different package, and each has
                // its own value type.
                return ComposableSingletons$NoteFormCardKt.e((UpdateUserState) obj);
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$NoteFormCardKt.e((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState) obj);
            case 16:
                return de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoteFormCardKt.b((de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserNoteValue) obj);
            case 17:
                return ComposableSingletons$NoticeFormCardKt.d((de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserNoticeValue) obj);
            case 18:
                // Cases 18 to 20 need a boxed Double; an Integer throws here even though it is
                // numeric.
                return ComposableSingletons$NumberPickerModalKt.a((Double) obj);
            case 19:
                return ComposableSingletons$NumberQuestionSlotKt.a((Double) obj);
            case 20:
                return ComposableSingletons$NumberQuestionSlotKt.f((Double) obj);
            case 21:
                return ComposableSingletons$OutgoingContentKt.b((SyncModalAction) obj);
            case 22:
                return ComposableSingletons$PatientOverviewKt.a((String) obj);
            case 23:
                return ComposableSingletons$PatientOverviewKt.f((String) obj);
            case 24:
                return ComposableSingletons$PatientOverviewKt.c((String) obj);
            case 25:
                return ComposableSingletons$PatientOverviewKt.b((String) obj);
            case 26:
                // Needs a boxed Integer; a Long or Double throws.
                return ComposableSingletons$PinDialKt.c((Integer) obj);
            case 27:
                return ComposableSingletons$PointClickCarePainFormCardContentKt.c((UpdateUserState.UserPainForm.Value.PointClickCare) obj);
            case 28:
                return ComposableSingletons$ProcessTaskItemKt.t((String) obj);
            default:
                return ComposableSingletons$ProcessTaskItemKt.c((String) obj);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Integer num;
        switch (this.caseIndex) {
            // Cases 0 to 5 all go to ComposableSingletons$PropertyRowKt, in the order e, f, a, d,
            // b, c.
            case 0:
                Composer composer2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.e(composer2, num2);
            case 1:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.f(composer, num);
            case 2:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.a(composer, num);
            case 3:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.d(composer, num);
            case 4:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.b(composer, num);
            case 5:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.c(composer, num);
            case 6:
                composer = (Composer) obj;
                num = (Integer) obj2;
                // Cases 6 to 10 go to ComposableSingletons$QuestionCategoryKt, in the order b, d,
                // a, e, c.
                return ComposableSingletons$QuestionCategoryKt.b(composer, num);
            case 7:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.d(composer, num);
            case 8:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.a(composer, num);
            case 9:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.e(composer, num);
            case 10:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.c(composer, num);
            case 11:
                Composer composer3 = (Composer) obj;
                Integer num3 = (Integer) obj2;
                // Case 11 is the only entry from the compose runtime package. All other cases come
                // from application modules.
                return ComposableSingletons$RecomposerKt.a(composer3, num3);
            case 12:
                composer = (Composer) obj;
                num = (Integer) obj2;
                // Case 12 is the single RecordingBadgeKt entry. Cases 13 to 16 go to
                // ComposableSingletons$RecordingsContentKt, in the order e, f, c, a.
                return ComposableSingletons$RecordingBadgeKt.b(composer, num);
            case 13:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.e(composer, num);
            case 14:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.f(composer, num);
            case 15:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.c(composer, num);
            case 16:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.a(composer, num);
            case 17:
                composer = (Composer) obj;
                num = (Integer) obj2;
                // Cases 17 and 18 go to the mobility defect form content, d then c.
                return ComposableSingletons$RegularMobilityDefectFormContentKt.d(composer, num);
            case 18:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RegularMobilityDefectFormContentKt.c(composer, num);
            case 19:
                composer = (Composer) obj;
                num = (Integer) obj2;
                // Cases 19 to 22 go to ComposableSingletons$ReportAIErrorButtonKt, in the order a,
                // c, d, e. Cases 23 to 25 go to the modal, in the order b, c, a.
                return ComposableSingletons$ReportAIErrorButtonKt.a(composer, num);
            case 20:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorButtonKt.c(composer, num);
            case 21:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorButtonKt.d(composer, num);
            case 22:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorButtonKt.e(composer, num);
            case 23:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorModalKt.b(composer, num);
            case 24:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorModalKt.c(composer, num);
            case 25:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorModalKt.a(composer, num);
            case 26:
                Composer composer4 = (Composer) obj;
                Integer num4 = (Integer) obj2;
                // Cases 26 and 27 go to ComposableSingletons$ResidentAvatarKt, a then b.
                return ComposableSingletons$ResidentAvatarKt.a(composer4, num4);
            case 27:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ResidentAvatarKt.b(composer, num);
            case 28:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ResidentBubbleKt.f(composer, num);
            // Case 28 calls ResidentBubbleKt.f. This default catches 29 and every out-of-range
            // index and calls ResidentBubbleKt.b.
            default:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ResidentBubbleKt.b(composer, num);
        }
    }
}
