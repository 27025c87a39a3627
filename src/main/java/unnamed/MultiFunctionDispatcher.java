package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function whose only state is an int. Each kind names one static target, and the
 * argument is cast unchecked to that target's parameter type, so a mismatched argument throws
 * ClassCastException.
 */
public final class MultiFunctionDispatcher implements Function1 {
    // Selects which static function invoke() applies
    public final int kind;


    public MultiFunctionDispatcher(final int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(final Object o) {
        // default is listed first but catches every value outside 0 to 28, handing the argument to
        // emptyActionHandler as a RecordingsAction.
        switch (this.kind) {
            default: {
                // library case: de.daldaro.core.mobile.settings.subscreens.recordings (RecordingsScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 0: {
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 1: {
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            // Casting to Void lets only a null argument get past the cast.
            case 2: {
                // library case: androidx.camera.lifecycle (ProcessCameraProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 3: {
                // library case: androidx.compose.foundation.text.contextmenu (ProcessTextApi23Impl)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 4: {
                // library case: androidx.camera.camera2.pipe.core (ProcessingQueue)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            // Cases 5 to 10 all take a KeyframesSpecConfig and differ only in their target.
            // Swapping their numbers still compiles and runs, but with a different target.
            case 5: {
                // library case: androidx.compose.material3 (ProgressIndicatorKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 6: {
                // library case: androidx.compose.material3 (ProgressIndicatorKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 7: {
                // library case: androidx.compose.material3 (ProgressIndicatorKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 8: {
                // library case: androidx.compose.material3 (ProgressIndicatorKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 9: {
                // library case: androidx.compose.material3 (ProgressIndicatorKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 10: {
                // library case: androidx.compose.material3 (ProgressIndicatorKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 11: {
                // library case: androidx.compose.foundation (ProgressSemanticsKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 12: {
                // library case: androidx.camera.camera2.pipe.compat (PruningCamera2DeviceManager)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            // Cases 13 and 14 both take a List for PruningProcessingQueue; the same exchange risk
            // applies.
            case 13: {
                // library case: androidx.camera.camera2.pipe.core (PruningProcessingQueue)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 14: {
                // library case: androidx.camera.camera2.pipe.core (PruningProcessingQueue)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 15: {
                // library case: androidx.compose.material3.pulltorefresh (PullToRefreshDefaults)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 16: {
                // library case: androidx.compose.material3.pulltorefresh (PullToRefreshStateImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 17: {
                // library case: de.daldaro.modelinference.punctuation (PunctuationInferenceV0)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 18: {
                // library case: de.daldaro.core.mobile.nlp.punctuation (PunctuationModel)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            // Cases 19 and 20 take the same argument type, so exchanging their numbers compiles
            // and silently applies the other configuration.
            case 19: {
                // library case: de.daldaro.core.mobile.nlp.punctuation (PunctuationModel)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 20: {
                // library case: de.daldaro.core.mobile.nlp.punctuation (PunctuationModel)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 21: {
                // library case: io.intercom.android.sdk.identity (PushTokenStore)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 22: {
                // library case: de.daldaro.modelinference.qa (QuestionAnsweringInferenceV2)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 23: {
                // library case: de.daldaro.core.mobile.nlp.qa (QuestionAnsweringModelImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 24: {
                // library case: io.intercom.android.sdk.survey.ui.components (QuestionComponentKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 25: {
                // library case: io.intercom.android.sdk.m5.conversation.ui.components.row (QuickRepliesKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 26: {
                // library case: io.ktor.http (RangesSpecifier)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 27: {
                // library case: androidx.compose.foundation.content.internal (ReceiveContentDragAndDropNode_androidKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 28: {
                // library case: io.intercom.android.sdk.tickets (RecentTicketsCardKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }
}
