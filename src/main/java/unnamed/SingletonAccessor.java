/*
 * Routes one argument to one of 30 static functions chosen by index, so one Function1 class stands
 * in for many different lambdas. Indexes 0 to 28 each name a fixed target. Every other index,
 * negative ones included, falls through to ComposableSingletons$MeasureActionModalKt.d. The input
 * is cast to the type its target takes before the call. A value of the wrong type throws
 * ClassCastException before reaching the function, while null passes the cast unchanged. The
 * target's return value is handed back without conversion.
 */
package unnamed;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ComposableSingletons$ManualRegistrationContentKt;
import de.daldaro.core.mobile.deviceregistration.qrcode.ComposableSingletons$GrantedCameraPermissionContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.ComposableSingletons$InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.SpeechUIAction;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ComposableSingletons$ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ComposableSingletons$ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerMode;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$HighlightedClickableRowPreviewKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$IncontinenceFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$GenericFormCardDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$GenericFormCardMultiDictionarySlotKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$LabeledCheckBoxKt;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;
import de.daldaro.core.shared.speech.asr.ASREngine;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.formai.HospitalFormAI;
import de.daldaro.sdk.hospital.ui.ComposableSingletons$HospitalSpeechUIPreviewKt;
import de.daldaro.sdk.hospital.ui.components.ComposableSingletons$HospitalSettingsModalKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class SingletonAccessor implements Function1 {
    /**
     * Set once in the constructor, so an instance keeps calling the same target for its whole
     * life.
     */
    public final int index;

    public SingletonAccessor(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object input) {
        // Targets by index: 0–1 DateTimePicker, 2–3 ElevatorDefectFormCard, 4
        // ElevatorNoticeFormCard, 5 DictionarySlot, 6 MultiDictionarySlot, 7
        // GrantedCameraPermissionContent, 8 HighlightedClickableRowPreview, 9–13
        // HospitalPatientSelectionModal, 14–15 HospitalSettingsModal, 16 HospitalSpeechUIPreview,
        // 17–18 IncontinenceFormCard, 19–20 InspectionSpeechUI, 21 LabeledCheckBox, 22–27
        // ManualRegistrationContent, 28 and default MeasureActionModal. Renumbering a case changes
        // which function every existing caller reaches.
        switch (index) {
            case 0:
                return ComposableSingletons$DateTimePickerKt.b((DateTimePickerMode) input);
            case 1:
                return ComposableSingletons$DateTimePickerKt.a((LocalDateTime) input);
            case 2:
                return ComposableSingletons$ElevatorDefectFormCardKt.j((UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue) input);
            case 3:
                return ComposableSingletons$ElevatorDefectFormCardKt.i((UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue) input);
            case 4:
                return ComposableSingletons$ElevatorNoticeFormCardKt.b((UpdateUserState.ElevatorInspectionUserState.UserElevatorNoticeValue) input);
            case 5:
                return ComposableSingletons$GenericFormCardDictionarySlotKt.c((String) input);
            case 6:
                return ComposableSingletons$GenericFormCardMultiDictionarySlotKt.c((Set) input);
            case 7:
                return ComposableSingletons$GrantedCameraPermissionContentKt.b((String) input);
            case 8:
                return ComposableSingletons$HighlightedClickableRowPreviewKt.b((Integer) input);
            case 9:
                return ComposableSingletons$HospitalPatientSelectionModalKt.a((String) input);
            case 10:
                return ComposableSingletons$HospitalPatientSelectionModalKt.i((String) input);
            case 11:
                return ComposableSingletons$HospitalPatientSelectionModalKt.p((String) input);
            case 12:
                return ComposableSingletons$HospitalPatientSelectionModalKt.k((String) input);
            case 13:
                return ComposableSingletons$HospitalPatientSelectionModalKt.m((String) input);
            case 14:
                return ComposableSingletons$HospitalSettingsModalKt.d((InternalHospitalConversationManager.LiveFillingStrategy) input);
            case 15:
                return ComposableSingletons$HospitalSettingsModalKt.e((ASREngine) input);
            case 16:
                return ComposableSingletons$HospitalSpeechUIPreviewKt.a((HospitalFormAI.HospitalFormIdentifier) input);
            case 17:
                // Cases 17 and 18 call two different classes that share the simple name
                // ComposableSingletons$IncontinenceFormCardKt. The seniorcare one is imported, so
                // case 18 spells out the hospital one. Both form types are written in full because
                // the imported UpdateUserState is the inspection one used by cases 2 to 4.
                return ComposableSingletons$IncontinenceFormCardKt.e((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserIncontinenceForm) input);
            case 18:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$IncontinenceFormCardKt.a((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserIncontinenceForm) input);
            case 19:
                return ComposableSingletons$InspectionSpeechUIKt.b((SpeechUIAction) input);
            case 20:
                return ComposableSingletons$InspectionSpeechUIKt.k((SpeechUIAction) input);
            case 21:
                return ComposableSingletons$LabeledCheckBoxKt.b((Boolean) input);
            case 22:
                return ComposableSingletons$ManualRegistrationContentKt.e((String) input);
            case 23:
                return ComposableSingletons$ManualRegistrationContentKt.c((String) input);
            case 24:
                return ComposableSingletons$ManualRegistrationContentKt.a((String) input);
            case 25:
                return ComposableSingletons$ManualRegistrationContentKt.d((String) input);
            case 26:
                return ComposableSingletons$ManualRegistrationContentKt.g((String) input);
            case 27:
                return ComposableSingletons$ManualRegistrationContentKt.i((String) input);
            case 28:
                return ComposableSingletons$MeasureActionModalKt.a((MeasureAction) input);
            // This is a default, not a case 29, so any index outside 0–28 reaches this target
            // instead of failing.
            default:
                return ComposableSingletons$MeasureActionModalKt.d((MeasureAction) input);
        }
    }
}
