/*
 * Binds an int chosen at construction to one argument-free static accessor and exposes it through
 * Kotlin's Function0, so invoke() calls that accessor and returns its result as Object. Targets
 * cover question-answering tokenizer settings, remote model, recording, resident and result types,
 * and some Coil, Compose and resource-library classes. The selector is final and read again on
 * each call, so an instance always reaches the same accessor.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;

import coil3.RealImageLoaderKt;

import de.daldaro.core.mobile.modelmanager.RemoteModel;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsScreenKt;
import de.daldaro.core.mobile.speech.recording.upload.RecordingsUpload;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.permission.RequestMicrophonePermissionKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.shared.forms.ResultValue;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;
import de.daldaro.core.shared.modelmanager.RemoteModelConfig;
import de.daldaro.inferenceservice.models.agent.RequestMetaInfoV1;
import de.daldaro.inferenceservice.models.agent.ResponseMetaInfoV1;
import de.daldaro.modelinference.qa.QuestionAnsweringNormalizerConfig;
import de.daldaro.modelinference.qa.QuestionAnsweringPreTokenizerConfig;
import de.daldaro.sdk.api.forms.Result;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ResourceEnvironmentKt;
import org.jetbrains.compose.resources.ResourceReaderKt;

public final class ModelSingletonsInvoker implements Function0 {
    /**
     * Explicit cases run from 0 to 28. Any other number goes to the default branch rather than
     * failing.
     */
    public final int kind;

    public ModelSingletonsInvoker(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Callers pass bare numbers, so inserting or reordering cases silently changes what
        // existing instances call. Example: kind 1 calls
        // QuestionAnsweringNormalizerConfig.Lowercase.b() and kind 2 the Noop variant's b(), while
        // kind 0 uses the outer class's a().
        switch (this.kind) {
            case 0:
                return QuestionAnsweringNormalizerConfig.a();
            case 1:
                return QuestionAnsweringNormalizerConfig.Lowercase.b();
            case 2:
                return QuestionAnsweringNormalizerConfig.Noop.b();
            case 3:
                return QuestionAnsweringPreTokenizerConfig.a();
            case 4:
                return QuestionAnsweringPreTokenizerConfig.Daldaro.b();
            case 5:
                return RealImageLoaderKt.a();
            case 6:
                return RealImageLoaderKt.b();
            case 7:
                return ReceiveContentConfigurationKt.a();
            case 8:
                return RecordingsScreenKt.b();
            case 9:
                return RecordingsUpload.GenericRecordingCompleteMultipartUploadRequest.a();
            case 10:
                return RemoteModel.a();
            case 11:
                return RemoteModelConfig.a();
            case 12:
                return ReportAIErrorModalKt.c();
            case 13:
                return ReportDrawnKt.e();
            case 14:
                return RequestMetaInfoV1.a();
            case 15:
                return RequestMicrophonePermissionKt.d();
            case 16:
                return Resident.a();
            case 17:
                return Resident.Gender.a();
            case 18:
                // Kinds 18 to 21 all target ResidentSelectionModalKt, but through four different
                // accessors: q(), l(), u() and j().
                return ResidentSelectionModalKt.q();
            case 19:
                return ResidentSelectionModalKt.l();
            case 20:
                return ResidentSelectionModalKt.u();
            case 21:
                return ResidentSelectionModalKt.j();
            case 22:
                return ResourceEnvironmentKt.a();
            case 23:
                return ResourceReaderKt.a();
            case 24:
                return ResponseMetaInfoV1.a();
            // Kinds 25 to 27 are split between the outer Result class and its Form and Slot
            // members.
            case 25:
                return Result.a();
            case 26:
                return Result.Form.a();
            case 27:
                return Result.Slot.a();
            case 28:
                return ResultValue.a();
            // Values such as 29 or -1 end up here and call b() on ResultValue.HugeDictionary.
            default:
                return ResultValue.HugeDictionary.b();
        }
    }
}
