/*
 * Routes one-argument calls to a fixed set of static handlers. invoke switches on classId, casts
 * its single argument to the type that case expects, and returns the handler's result. The
 * handlers cover form AI state, recording transcript text, animated content transforms, speech UI
 * and profile screen state, module setup, event processing, serial descriptor building, query
 * change notification and cursor mapping. The selector is the only state, so one instance can be
 * reused for any number of calls. The argument's type must match the selector, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.SheetValue;

import app.cash.sqldelight.db.SqlCursor;

import de.daldaro.anonymization.recording.SeniorCareRecordingAnonymization;
import de.daldaro.core.mobile.analytics.Sentry;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiUseCasesModuleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewAction;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewModel;
import de.daldaro.core.modelmanager.SerializedModelInfoQueries;
import de.daldaro.core.shared.forms.FormAiState;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadataQueries;
import de.daldaro.core.speech.recording.SerializedRecordingMetadataQueries;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState;

import io.sentry.SentryEvent;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class ForwardingFunction0 implements Function1 {
    /**
     * Values 0 to 28 pick a named handler; every other value, negatives included, goes to
     * SerializersCacheKt.a with a KClass argument.
     */
    public final int classId;

    public ForwardingFunction0(int i) {
        this.classId = i;
    }

    /**
     * The argument arrives as Object because Function1 is used raw; each case narrows it with a
     * cast just before its call.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                // Cases 0, 1 and 11 all take a FormAiState, so the same state object reaches a
                // different handler depending on the selector.
                return SeniorCareFormAI.mapFormAiState((FormAiState) p0);
            case 1:
                return SeniorCareFormAI.extractFromFormAiState((FormAiState) p0);
            case 2:
                return SeniorCareRecordingAnonymization.toTranscriptionText((SeniorCareRecordingAnonymization.RecordingSpan.Content.Transcribed) p0);
            case 3:
                // Cases 3, 4, 5 and 8 all receive an AnimatedContentTransitionScope and return the
                // transform their handler builds.
                return SeniorCareReportAIErrorModalKt.fadeContentTransform((AnimatedContentTransitionScope) p0);
            case 4:
                return SeniorCareReportAIErrorModalKt.robotContentTransform((AnimatedContentTransitionScope) p0);
            case 5:
                return SeniorCareReportAIErrorModalKt.contentFadeTransform((AnimatedContentTransitionScope) p0);
            case 6:
                return SeniorCareSpeechUIKt.invokeErrorPreviewAction((SeniorCareSpeechUiViewAction) p0);
            case 7:
                // A null argument passes the Boolean cast unchanged, so any null handling is up to
                // the handler.
                return SeniorCareSpeechUIKt.toAnimationDuration((Boolean) p0);
            case 8:
                return SeniorCareSpeechUIKt.createContentTransform((AnimatedContentTransitionScope) p0);
            case 9:
                return SeniorCareSpeechUIKt.contentStateKey((SeniorCareSpeechUiScreenState.ContentState) p0);
            case 10:
                // The Koin Module type is written in full here because only this case uses it.
                return SeniorCareSpeechUiUseCasesModuleKt.configureModule((org.koin.core.module.Module) p0);
            case 11:
                return SeniorCareSpeechUiViewModel.onFormAiState((FormAiState) p0);
            case 12:
                return SeniorCareSpeechUiViewModel.mapBoolean((Boolean) p0);
            case 13:
                return SeniorCareUserProfileContentKt.confirmSheetValueChange((SheetValue) p0);
            case 14:
                return SeniorCareUserProfileScreenKt.mapViewState((SeniorCareUserProfileScreenViewState) p0);
            case 15:
                return Sentry.processEvent((SentryEvent) p0);
            case 16:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) p0);
            case 17:
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) p0);
            case 18:
                // Cases 18 to 23 and 25 to 27 hand the incoming Function1 itself to the notify
                // methods of three query classes.
                return SerializedModelInfoQueries.notifyDeleteByNameAndVersion((Function1) p0);
            case 19:
                return SerializedModelInfoQueries.notifyInsert((Function1) p0);
            case 20:
                return SerializedModelInfoQueries.notifyDeleteAll((Function1) p0);
            case 21:
                return SerializedNameRecordingMetadataQueries.notifyInsert((Function1) p0);
            case 22:
                return SerializedNameRecordingMetadataQueries.notifyUpdate((Function1) p0);
            case 23:
                return SerializedNameRecordingMetadataQueries.notifyDelete((Function1) p0);
            case 24:
                // Cases 24 and 28 take an SqlCursor and return the mapCursor result of two
                // different query classes.
                return SerializedNameRecordingMetadataQueries.mapCursor((SqlCursor) p0);
            case 25:
                return SerializedRecordingMetadataQueries.notifyInsert((Function1) p0);
            case 26:
                return SerializedRecordingMetadataQueries.notifyUpdate((Function1) p0);
            case 27:
                return SerializedRecordingMetadataQueries.notifyDelete((Function1) p0);
            case 28:
                return SerializedRecordingMetadataQueries.mapCursor((SqlCursor) p0);
            default:
                // In the default case the argument must be a KClass.
                return SerializersCacheKt.a((KClass) p0);
        }
    }
}
