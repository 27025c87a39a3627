package unnamed;

import android.content.Context;

import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager;
import androidx.camera.camera2.pipe.core.ProcessingQueue;
import androidx.camera.camera2.pipe.core.PruningProcessingQueue;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.ProgressSemanticsKt;
import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import de.daldaro.core.mobile.nlp.punctuation.PunctuationModel;
import de.daldaro.core.mobile.nlp.qa.QuestionAnsweringModelImpl;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsAction;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsScreenKt;
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic;
import de.daldaro.modelinference.punctuation.PunctuationInferenceV0;
import de.daldaro.modelinference.qa.QAPredictionRequest;
import de.daldaro.modelinference.qa.QuestionAnsweringInferenceV2;

import io.intercom.android.sdk.identity.PushTokenStore;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.RecentTicketsCardKt;
import io.ktor.http.RangesSpecifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonBuilder;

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
                return RecordingsScreenKt.emptyActionHandler((RecordingsAction)o);
            }
            case 0: {
                return PrimitiveFormLogic.mapListEntries((List)o);
            }
            case 1: {
                return PrimitiveFormLogic.mapListValues((List)o);
            }
            // Casting to Void lets only a null argument get past the cast.
            case 2: {
                // static call through a typed null receiver
                return ((ProcessCameraProvider.Companion) null).b((Void)o);
            }
            case 3: {
                return ProcessTextApi23Impl.a((Context)o);
            }
            case 4: {
                return ProcessingQueue.b((List)o);
            }
            // Cases 5 to 10 all take a KeyframesSpecConfig and differ only in their target.
            // Swapping their numbers still compiles and runs, but with a different target.
            case 5: {
                return ProgressIndicatorKt.s((KeyframesSpec.KeyframesSpecConfig)o);
            }
            case 6: {
                return ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig)o);
            }
            case 7: {
                return ProgressIndicatorKt.c((KeyframesSpec.KeyframesSpecConfig)o);
            }
            case 8: {
                return ProgressIndicatorKt.D((KeyframesSpec.KeyframesSpecConfig)o);
            }
            case 9: {
                return ProgressIndicatorKt.B((KeyframesSpec.KeyframesSpecConfig)o);
            }
            case 10: {
                return ProgressIndicatorKt.A((KeyframesSpec.KeyframesSpecConfig)o);
            }
            case 11: {
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver)o);
            }
            case 12: {
                return PruningCamera2DeviceManager.b((Unit)o);
            }
            // Cases 13 and 14 both take a List for PruningProcessingQueue; the same exchange risk
            // applies.
            case 13: {
                return PruningProcessingQueue.b((List)o);
            }
            case 14: {
                return PruningProcessingQueue.c((List)o);
            }
            case 15: {
                return PullToRefreshDefaults.n((ContentDrawScope)o);
            }
            case 16: {
                return PullToRefreshStateImpl.b((Float)o);
            }
            case 17: {
                return PunctuationInferenceV0.createNoopCache((Function2)o);
            }
            case 18: {
                return PunctuationModel.checkedList((List)o);
            }
            // Cases 19 and 20 take the same argument type, so exchanging their numbers compiles
            // and silently applies the other configuration.
            case 19: {
                return PunctuationModel.strictJson((JsonBuilder)o);
            }
            case 20: {
                return PunctuationModel.lenientJson((JsonBuilder)o);
            }
            case 21: {
                return PushTokenStore.a((Context)o);
            }
            case 22: {
                return QuestionAnsweringInferenceV2.buildMergedRequest((List)o);
            }
            case 23: {
                return QuestionAnsweringModelImpl.requestKey((QAPredictionRequest)o);
            }
            case 24: {
                return QuestionComponentKt.d((AnswerClickData)o);
            }
            case 25: {
                return QuickRepliesKt.h((Integer)o);
            }
            case 26: {
                return RangesSpecifier.a((String)o);
            }
            case 27: {
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent)o);
            }
            case 28: {
                return RecentTicketsCardKt.c((String)o);
            }
        }
    }
}
