/*
 * Returns one of a fixed set of values held by ComposableSingletons holder classes, chosen by an
 * integer code given at construction. The caller creates an instance with a code and later calls
 * invoke with no arguments. invoke runs the static getter mapped to that code and hands back its
 * result unchanged. The code is the only state, so one instance always reads from the same getter.
 * Codes 0 to 28 each have their own branch, and every other code uses the default.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoteFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.ComposableSingletons$SearchableListModalKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ScreenErrorPreviewKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$NumberPickerModalKt;
import de.daldaro.core.mobile.ui.components.pin.ComposableSingletons$PinDialKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$PressableBackdropKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ComposableSingletons$ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$RetryableFormErrorBoxKt;
import de.daldaro.core.mobile.ui.utils.ComposableSingletons$NotificationBadgeKt;
import de.daldaro.core.mobile.ui.utils.ComposableSingletons$PrivacySensitiveModifierKt;
import de.daldaro.sdk.components.gate.ComposableSingletons$PermissionGateKt;

import kotlin.jvm.functions.Function0;

/**
 * Implements the Kotlin Function0 interface, so an instance can be passed wherever Kotlin expects
 * a no-argument lambda; because the type is raw, invoke returns Object.
 */
public final class ComposableGetter
    implements Function0
{

    /**
     * The code is stored without a range check, so a value outside 0 to 28 is not rejected here.
     * For example, 29 or -1 both end in the default branch and return
     * SeniorCareReportAIErrorModalKt.l().
     */
    public ComposableGetter(int obj)
    {
        kind=obj;
    }

    @Override
    public final Object invoke()
    {
        // The cases are not in numeric order, but each one returns directly, so there is no
        // fall-through and the order has no effect. A new code needs its own case here; without
        // one it silently gets the default getter.
        switch(kind)
        {
        case 0:
            return ComposableSingletons$NoteFormCardKt.d();
        case 25:
            return ComposableSingletons$SearchableListModalKt.d();
        case 3:
            return ComposableSingletons$NotificationBadgeKt.g();
        case 5:
            return ComposableSingletons$NotificationBadgeKt.f();
        case 4:
	        return ComposableSingletons$NotificationBadgeKt.c();
        case 10:
            return ComposableSingletons$PermissionGateKt.e();
        case 12:
            return ComposableSingletons$PermissionGateKt.d();
        case 11:
            return ComposableSingletons$PermissionGateKt.a();
        case 15:
            return ComposableSingletons$PrivacySensitiveModifierKt.b();
        case 16:
            return ComposableSingletons$PrivacySensitiveModifierKt.a();
        case 13:
            return ComposableSingletons$PinDialKt.d();
        case 24:
            return ComposableSingletons$ScreenErrorPreviewKt.a();
        case 6:
            return ComposableSingletons$NumberPickerModalKt.d();
        case 7:
            return ComposableSingletons$NumberPickerModalKt.b();
        case 26:
        	return ComposableSingletons$SegmentedCapsuleButtonKt.i();
        case 20:
            return ComposableSingletons$RetryableFormErrorBoxKt.b();
        case 21:
            return ComposableSingletons$RetryableFormErrorBoxKt.e();
        case 22:
            return ComposableSingletons$RetryableFormErrorBoxKt.c();
        case 23:
            return ComposableSingletons$RetryableFormErrorBoxKt.d();
        
        case 1:
        	// The full package name is needed because the NoteFormCardKt holder from the mobility
        	// package is already imported for code 0. The two holders share a simple name but are
        	// different classes.
        	return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$NoteFormCardKt.f();
        	
        case 8:
        	return ComposableSingletons$NumberQuestionSlotKt.h();
        
        case 9:
        	return ComposableSingletons$NumberQuestionSlotKt.b();
        	
        case 14: 
        	return ComposableSingletons$PressableBackdropKt.a();
        
        case 2: 
        	return ComposableSingletons$NoticeFormCardKt.a();
        
        case 19: 
        	return ComposableSingletons$ResidentSelectionModalKt.i();
        case 17:
        	return ComposableSingletons$RegularMobilityDefectFormContentKt.a();
        case 18: 
        	return ComposableSingletons$ReportAIErrorModalKt.e();
        // Codes 27, 28 and the default all read from the same senior-care holder, each through a
        // different getter: g, p and l.
        case 27: 
        	return ComposableSingletons$SeniorCareReportAIErrorModalKt.g();
        case 28: 
        	return ComposableSingletons$SeniorCareReportAIErrorModalKt.p();
        default:
        	return ComposableSingletons$SeniorCareReportAIErrorModalKt.l();
        }
    }

    /**
     * The field is final, so the getter an instance uses is fixed for its whole lifetime.
     */
    public final int kind;
}
