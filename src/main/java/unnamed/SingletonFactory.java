/*
 * Produces a value from one of 30 no-argument static functions chosen by index, so one Function0
 * class serves for many different suppliers. Indexes 0 to 28 each call a fixed target, and any
 * other index falls to QAResponseV2.QAAnswer.a. Each invoke calls its target again, and that
 * function decides whether the object it returns is new or shared. The targets span UI helpers,
 * speech and punctuation settings, and the question-answer request and response models.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import de.daldaro.core.mobile.nlp.punctuation.PunctuationModel;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.ui.utils.PrivacySensitiveModifierKt;
import de.daldaro.core.shared.speech.session.ProcessedResult;
import de.daldaro.core.shared.speech.tts.PronunciationInfo;
import de.daldaro.inferenceservice.models.agent.PromptV1;
import de.daldaro.inferenceservice.models.qa.QARequestV1;
import de.daldaro.inferenceservice.models.qa.QARequestV2;
import de.daldaro.inferenceservice.models.qa.QAResponseV1;
import de.daldaro.inferenceservice.models.qa.QAResponseV2;
import de.daldaro.modelinference.punctuation.PunctuationConfig;
import de.daldaro.modelinference.qa.QAPredictionRequest;
import de.daldaro.modelinference.qa.QAPredictionRequestV2;
import de.daldaro.modelinference.qa.QAPredictionResult;
import de.daldaro.modelinference.qa.QAPredictionResultQuestionAnswer;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;
import io.intercom.android.sdk.m5.conversation.usecase.PushNotificationsBannerUseCase;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewTopBarKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

public final class SingletonFactory implements Function0 {
    /**
     * Set once in the constructor, so an instance keeps calling the same target for its whole
     * life.
     */
    public final int index;

    public SingletonFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Several classes appear under two indexes with different functions, so the index, not the
        // class, picks the result. For example, 22 calls QAResponseV1.b and 23 calls
        // QAResponseV1.a, and swapping two neighbouring numbers changes which function runs.
        switch (index) {
            case 0:
                return PreviewRootScreenKt.h();
            case 1:
                return PreviewTopBarKt.c();
            case 2:
                return PreviewTopBarKt.b();
            case 3:
                return PrivacyPolicyKt.a();
            case 4:
                return PrivacySensitiveModifierKt.a();
            case 5:
                return ProcessTaskItemKt.m();
            case 6:
                return ProcessedResult.a();
            case 7:
                return ProcessedResult.b();
            case 8:
                return ProduceKt.a();
            case 9:
                return PromptV1.a();
            case 10:
                return PronunciationInfo.a();
            case 11:
                return PronunciationInfo.Genus.a();
            case 12:
                return PullToRefreshKt.c();
            case 13:
                return PunctuationConfig.a();
            case 14:
                return PunctuationModel.PunctuationTransformerConfig.a();
            case 15:
                return PushNotificationsBannerUseCase.a();
            case 16:
                return QAPredictionRequest.a();
            case 17:
                return QAPredictionRequestV2.a();
            case 18:
                return QAPredictionResult.a();
            case 19:
                return QAPredictionResultQuestionAnswer.a();
            case 20:
                return QARequestV1.a();
            case 21:
                return QARequestV2.a();
            case 22:
                return QAResponseV1.b();
            case 23:
                return QAResponseV1.a();
            case 24:
                return QAResponseV1.QAAnswer.a();
            case 25:
                return QAResponseV1.QAAnswer.b();
            case 26:
                return QAResponseV2.a();
            case 27:
                return QAResponseV2.b();
            case 28:
                return QAResponseV2.QAAnswer.b();
            // Any index outside 0–28, including 29 and negatives, ends here, so an out-of-range
            // index returns a value instead of failing.
            default:
                return QAResponseV2.QAAnswer.a();
        }
    }
}
