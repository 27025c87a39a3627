/*
 * Forwards each call of a three-argument function to one of thirty static targets, picked by an
 * index fixed when the instance is built. The stored payload always goes first, followed by the
 * three call arguments, each cast to the type that target expects. Most targets take a scope, a
 * Composer and an Integer. Cases 1, 4 and 22 take a MeasureScope, a Measurable and Constraints
 * instead, and cases 5 and 28 take a SelectInstance plus two arguments passed on uncast. Nothing
 * is cached between calls: every invoke runs the switch again and returns whatever the chosen
 * target returns.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIViewModel;
import de.daldaro.core.mobile.forms.inspection.ui.OpenHandsfreeItemsButtonKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.DefectNoticeDescriptionKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusScreenKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData;
import de.daldaro.core.mobile.ui.button.ButtonPreviewsKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.button.IconPosition;
import de.daldaro.core.mobile.ui.button.PressBehaviour;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonConfig;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupState;
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerState;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalChatAndPhoneSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpStatus;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleState;
import de.daldaro.core.mobile.ui.modal.BaseModalKt;
import de.daldaro.core.mobile.ui.modal.ModalAction;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$ResidentBubbleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.content.IncomingContentKt;
import de.daldaro.core.mobile.util.OSPermissionStatus;
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog;
import de.daldaro.sdk.components.gate.MicrophonePermissionGatePreviewKt;
import de.daldaro.sdk.components.gate.ModelDownloadGateKt;
import de.daldaro.sdk.components.gate.ModelDownloadInfoViewState;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Both fields are final and set only in the constructor, so an instance keeps calling the same
 * target with the same payload for its whole life. One class serves many call sites, and the index
 * alone tells them apart, so renumbering a case changes what an existing caller runs.
 */
public final class ComposableLambdaWrapper4 implements Function3 {
    /**
     * Values 0 through 28 select an explicit case. Any other value, including a negative one or
     * 29, falls through to the final return after the switch.
     */
    public final int index;
    /**
     * Stored as Object and cast only inside invoke. A payload whose runtime type does not match
     * the cast for its index is accepted by the constructor and fails with a ClassCastException on
     * the first invoke.
     */
    public final Object payload;

    /**
     * The constructor takes the payload first and the index second, the reverse of the field
     * order, so callers must pass them in this order.
     */
    public ComposableLambdaWrapper4(Object payload, int index) {
        this.index = index;
        this.payload = payload;
    }

    /**
     * The raw Function3 signature means the compiler checks neither the argument types nor the
     * result type. The casts in each branch are the only type check, and a mismatch shows up as a
     * ClassCastException at call time.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The branches return directly, so there is no fall-through between cases. Only an index
        // that matches no case continues past the closing brace.
        switch (this.index) {
            case 0:
                // This is the most common shape: the payload, then a layout scope (RowScope,
                // BoxScope, ColumnScope, LazyItemScope, AnimatedVisibilityScope or TooltipScope),
                // then the Composer and an Integer. Cases 0, 2, 3, 6–12, 14, 16–21 and 23–27
                // follow it, as does the fallback.
                return AchievementPopupKt.k((AchievementPopupState)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 1:
                // This is the measurement shape shared with cases 4 and 22: p1 is the
                // MeasureScope, p2 the Measurable and p3 the Constraints, in that order.
                return AppBarKt.J((BottomAppBarScrollBehavior)this.payload, (MeasureScope)p1, (Measurable)p2, (Constraints)p3);
            case 2:
                return AppConfigStatusScreenKt.d((List)this.payload, (BoxScope)p1, (Composer)p2, (Integer)p3);
            case 3:
                return BaseModalKt.h((ModalAction)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 4:
                return BasicTextFieldKt.e((TextLayoutState)this.payload, (MeasureScope)p1, (Measurable)p2, (Constraints)p3);
            case 5:
                // Only the payload and p1 are cast here; p2 and p3 reach the target as plain
                // Objects. Case 28 uses the same pattern with a MutexImpl payload.
                return BufferedChannel.b((BufferedChannel)this.payload, (SelectInstance)p1, p2, p3);
            case 6:
                return ButtonPreviewsKt.b((PressBehaviour)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 7:
                return ButtonPreviewsKt.c((IconPosition)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 8:
                return ClickableAppBarItem.e((ClickableAppBarItem)this.payload, (TooltipScope)p1, (Composer)p2, (Integer)p3);
            case 9:
                return ClickableButtonGroupItem.a((ClickableButtonGroupItem)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 10:
                // The payload is cast to the nested KnownPatient type rather than to
                // HospitalPatientBubbleState itself, so any other state of that type would fail
                // the cast.
                return ComposableSingletons$HospitalPatientBubbleKt.a((HospitalPatientBubbleState.KnownPatient)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 11:
                return ComposableSingletons$ResidentBubbleKt.a((ResidentBubbleState.KnownResident)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 12:
                return ComposableSingletons$SegmentedCapsuleButtonKt.n((SegmentedCapsuleButtonConfig)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 13:
                // This is the only case whose three call arguments are two Integers and a Boolean
                // rather than a scope, Composer and Integer.
                return CoreTextFieldSemanticsModifierNode.c((CoreTextFieldSemanticsModifierNode)this.payload, (Integer)p1, (Integer)p2, (Boolean)p3);
            case 14:
                return DatePickerModalKt.f((DatePickerState)this.payload, (ColumnScope)p1, (Composer)p2, (Integer)p3);
            case 15:
                // Here p1 is a String instead of a layout scope, and the payload is the nested
                // Severity type of a defect.
                return DefectNoticeDescriptionKt.a((VehicleInspectionDefectCatalog.Defect.Severity)this.payload, (String)p1, (Composer)p2, (Integer)p3);
            case 16:
                return GenericHospitalFormUIKt.m((HospitalSpeechButtonEventSource)this.payload, (AnimatedVisibilityScope)p1, (Composer)p2, (Integer)p3);
            case 17:
                return HelpModalChatAndPhoneSectionKt.a((HelpStatus)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 18:
                return HospitalSpeechButtonUIKt.G((InternalHospitalConversationManager.Session)this.payload, (AnimatedVisibilityScope)p1, (Composer)p2, (Integer)p3);
            case 19:
                return HospitalSpeechUIKt.j((HospitalSpeechUiScreenState)this.payload, (AnimatedVisibilityScope)p1, (Composer)p2, (Integer)p3);
            case 20:
                return IncomingContentKt.b((SyncModalViewState.Content.Incoming)this.payload, (LazyItemScope)p1, (Composer)p2, (Integer)p3);
            case 21:
                return InspectionSpeechUIKt.g((InspectionSpeechUIViewModel.State)this.payload, (AnimatedVisibilityScope)p1, (Composer)p2, (Integer)p3);
            case 22:
                return ListItemKt.O((FloatProducer)this.payload, (MeasureScope)p1, (Measurable)p2, (Constraints)p3);
            case 23:
                return MeasureFormCardKt.C((MeasureAction)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 24:
                return MicrophonePermissionGatePreviewKt.b((OSPermissionStatus)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
            case 25:
                return MileageFormCardKt.d((DigitNumberPickerState)this.payload, (BoxScope)p1, (Composer)p2, (Integer)p3);
            case 26:
                return ModelDownloadGateKt.b((ModelDownloadInfoViewState)this.payload, (ColumnScope)p1, (Composer)p2, (Integer)p3);
            case 27:
                return ModelsContentKt.j((ModelsData)this.payload, (LazyItemScope)p1, (Composer)p2, (Integer)p3);
            case 28:
                return MutexImpl.b((MutexImpl)this.payload, (SelectInstance)p1, p2, p3);
        }
        // Reached for every index outside 0–28. It treats the payload as a Compose State and the
        // arguments as RowScope, Composer and Integer, so an unexpected index with any other
        // payload type fails on the cast.
        return OpenHandsfreeItemsButtonKt.d((State)this.payload, (RowScope)p1, (Composer)p2, (Integer)p3);
    }
}
