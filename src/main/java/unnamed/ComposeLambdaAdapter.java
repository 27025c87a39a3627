/*
 * Stores the arguments of one of twenty-seven calls so the call can be run again as a two-argument
 * function taking a Composer and an Integer, the block shape Compose's updateScope accepts.
 * classId is fixed at construction and picks the target in invoke. payload, modifier and the two
 * int flags are passed through unchanged, cast to whatever that target expects. The same fields
 * serve every target, so modifier sometimes holds a lambda or plain object. A wrong pairing of
 * classId and stored types shows up only as a ClassCastException when invoke runs.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleSpeechModalHeaderKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsContentKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingData;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerKt;
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerState;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerState;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ProfileDescriptionKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SliderRowKt;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoViewModel;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.components.SyncStatusBannerKt;
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData;
import de.daldaro.core.mobile.ui.syncmodal.data.SyncStatusInfo;
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewModel;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreenKt;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileViewModel;

import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewUriKt;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    // selects which composable is re-invoked in invoke()
    public final int classId;
    /**
     * First argument of most targets, cast in invoke to whatever that case needs: a state object,
     * a view model, a Throwable, a Uri, a List, or a Function1 for case 1.
     */
    public final Object payload;
    /**
     * Passed as the third argument of most targets; cases 1, 5 and 6 move it earlier to match
     * those signatures.
     */
    public final int changedFlags;
    /**
     * Typed Object because it is not always a Modifier: case 1 reads it as Function0, case 6 as
     * Function1, and case 5 hands it on uncast.
     */
    public final Object modifier;
    /**
     * Passed fourth, right before the Composer, in every branch.
     */
    public final int defaultFlags;

    /**
     * Fixes classId to 1, the only branch that reads payload as Function1 and modifier as
     * Function0, so this overload builds exactly that case.
     */
    public ComposeLambdaAdapter(final int changedFlags, final Function1 payload, final Function0 modifier, final int defaultFlags) {
        this.classId = 1;
        this.changedFlags = changedFlags;
        this.payload = payload;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The only five-argument overload that accepts a non-Modifier second value, as cases 5 and 6
     * need; its Object parameters give no compile-time check against the chosen classId.
     */
    public ComposeLambdaAdapter(final int changedFlags, final Object payload, final Object modifier, final int defaultFlags, final int classId) {
        this.classId = classId;
        this.payload = payload;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Same fields as the next overload with the parameters reordered so Modifier leads, as it does
     * for cases 2, 7 and 21; payload stays Object, so its type is checked only when invoke casts
     * it.
     */
    public ComposeLambdaAdapter(final Modifier modifier, final Object payload, final int changedFlags, final int defaultFlags, final int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.payload = payload;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Payload-first counterpart of the previous overload, the order most targets use.
     */
    public ComposeLambdaAdapter(final Object payload, final Modifier modifier, final int changedFlags, final int defaultFlags, final int classId) {
        this.classId = classId;
        this.payload = payload;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Returns whatever the selected target returns; o must be a Composer and o2 an Integer,
     * because every branch casts them before the call.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            // Catches every classId outside 0 to 25, so an unexpected id renders the vehicle
            // speech modal header and fails with ClassCastException unless payload is
            // VehicleMetadata or null.
            default: {
                return VehicleSpeechModalHeaderKt.invokeVehicleSpeechModalHeader((VehicleMetadata)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 25: {
                return VehicleInspectionUserProfileScreenKt.recomposeScreen((VehicleInspectionUserProfileViewModel)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 24: {
                return TimePickerKt.recomposeTimePicker((TimePickerState)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 23: {
                return TicketsEmptyScreenKt.b((EmptyState)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 22: {
                return TicketTimelineCardKt.a((TicketTimelineCardState)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            // Modifier is passed before payload here, as in cases 7 and 2, following the target's
            // parameter order.
            case 21: {
                return TicketHeaderKt.a((Modifier)this.modifier, (TicketStatusHeaderArgs)this.payload, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            // Cases 17 to 20 share one banner file; 17, 19 and 20 need payload to be the matching
            // SyncStatusInfo subtype, while 18 takes any SyncStatusInfo.
            case 20: {
                return SyncStatusBannerKt.invokeAllSuccessfullyUploadedBanner((SyncStatusInfo.AllSuccessfullyUploaded)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 19: {
                return SyncStatusBannerKt.invokeInfoBanner((SyncStatusInfo.Info)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 18: {
                return SyncStatusBannerKt.invokeSyncStatusBanner((SyncStatusInfo)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 17: {
                return SyncStatusBannerKt.invokeWarningBanner((SyncStatusInfo.Warning)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 16: {
                // A Throwable is the payload here, and the field is final, so each run redraws the
                // error box with the same exception object.
                return SpeechUiUnknownErrorBoxKt.invokeErrorBox((Throwable)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 15: {
                return SpeechTextEditorKt.showLoadingBox((PaddingValues)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 14: {
                return SliderRowKt.updateStepLabels((ProfileScreenListItem.SliderRow.LabelType)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 13: {
                return SeniorCareUserProfileScreenKt.updateScreen((SeniorCareUserProfileScreenViewModel)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 12: {
                return SeniorCareReportAIErrorModalKt.updateAnimatedRobot((Transition)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 11: {
                return ResidentBubbleKt.residentAvatarWrapper((Resident)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 10: {
                return RecordingsContentKt.invokeRecordingItem((RecordingData)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 9: {
                return PropertyRowKt.propertyRow((PropertyRowData)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 8: {
                return ProfileDescriptionKt.callProfileDescription((ProfileScreenListItem.ProfileDescriptionRow)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 7: {
                return PreviewUriKt.h((Modifier)this.modifier, (Uri)this.payload, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            // Here changedFlags moves to second place and modifier carries a Function1 handler, so
            // an instance built with a non-null Modifier in that field fails at the cast.
            case 6: {
                return PreviewBottomBarKt.b((List)this.payload, this.changedFlags, (Function1)this.modifier, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            // The only branch that passes modifier without a cast; payload must be the
            // PagerLazyLayoutItemProvider handed to its static b.
            case 5: {
                return PagerLazyLayoutItemProvider.b((PagerLazyLayoutItemProvider)this.payload, this.changedFlags, this.modifier, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 4: {
                return OutgoingRowKt.recomposeTexts((OutgoingSyncItemData)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 3: {
                return NumberPickerKt.invokeNumberPicker((NumberPickerState)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 2: {
                return ModelDownloadInfoKt.modelDownloadInfoRecompose((Modifier)this.modifier, (ModelDownloadInfoViewModel)this.payload, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            // Matches the four-argument constructor: changedFlags comes first, then the Function1
            // payload and the Function0 held in modifier.
            case 1: {
                return MileageFormCardKt.showMileagePickerModal(this.changedFlags, (Function1)this.payload, (Function0)this.modifier, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            // Id 0 has its own target, the measure header with a MeasureAction payload, so it
            // never reaches the vehicle header in the default branch.
            case 0: {
                return MeasureFormCardHeaderKt.recomposeActionFormCardTitleIcon((MeasureAction)this.payload, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
        }
    }
}
