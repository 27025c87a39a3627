/*
 * Gives thirty static calls one no-argument function type, with the call chosen by the variant
 * fixed at construction. Variants 0 to 10 call methods that yield a boolean, which is stored in a
 * local and boxed to Boolean on the shared return. Variants 11 to 28 and the default return the
 * callee's object directly. The supplier keeps no state beyond the variant, so repeated invoke
 * calls repeat the same call.
 */
package unnamed;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarState;

import de.daldaro.core.shared.data.form.TopicClassificationResult;
import de.daldaro.core.shared.data.form.TopicClassificationSource;
import de.daldaro.core.shared.tracing.TracingConfig;
import de.daldaro.inferenceservice.models.topics.TopicsRequestV1;
import de.daldaro.inferenceservice.models.topics.TopicsResponseV1;
import de.daldaro.modelinference.topics.TopicClassificationNormalizerConfig;
import de.daldaro.modelinference.topics.TopicClassificationPreTokenizerConfig;
import de.daldaro.modelinference.topics.TopicPredictionRequest;
import de.daldaro.modelinference.topics.TopicPredictionResult;

import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigSupplier implements Function0 {
    // selects which value this supplier returns
    public final int variant;

    public DefaultConfigSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Written only by the boolean cases 0 to 10. Every later case leaves through its own
        // return, so the local is always assigned when the final return is reached.
        boolean result;
        switch (this.variant) {
            case 0:
                result = TopAppBarDefaults.a();
                break;
            case 1:
                result = TopAppBarDefaults.f();
                break;
            case 2:
                result = TopAppBarDefaults.b();
                break;
            case 3:
                result = TopAppBarDefaults.g();
                break;
            case 4:
                result = TopAppBarDefaults.i();
                break;
            case 5:
                result = TopAppBarDefaults.d();
                break;
            case 6:
                result = TopAppBarDefaults.c();
                break;
            case 7:
                result = TopAppBarDefaults.e();
                break;
            case 8:
                result = TopAppBarDefaults.l();
                break;
            case 9:
                result = TopAppBarDefaults.k();
                break;
            case 10:
                // Case 10 is the one boolean case taken from TopAppBarState instead of
                // TopAppBarDefaults.
                result = TopAppBarState.b();
                break;
            case 11:
                // From here on each case returns at once; a new boolean case placed below this
                // point needs a break to reach the boxing return.
                return TopicClassificationNormalizerConfig.a();
            case 12:
                return TopicClassificationNormalizerConfig.Lowercase.b();
            case 13:
                return TopicClassificationNormalizerConfig.Noop.b();
            case 14:
                return TopicClassificationPreTokenizerConfig.a();
            case 15:
                return TopicClassificationPreTokenizerConfig.Bert.b();
            case 16:
                return TopicClassificationPreTokenizerConfig.Daldaro.b();
            case 17:
                return TopicClassificationResult.a();
            case 18:
                return TopicClassificationSource.a();
            case 19:
                return TopicPredictionRequest.a();
            case 20:
                return TopicPredictionResult.b();
            case 21:
                return TopicPredictionResult.a();
            case 22:
                return TopicsRequestV1.a();
            case 23:
                return TopicsResponseV1.a();
            case 24:
                return TracingConfig.a();
            case 25:
                return TracingConfig.Console.b();
            case 26:
                return TracingConfig.Disabled.b();
            case 27:
                return TracingConfig.Otel.b();
            case 28:
                return TracingConfig.Sentry.b();
            // Variant 29 and any number outside 0 to 28 land here and return
            // TrackLastReceivedPartsUseCase.a().
            default:
                return TrackLastReceivedPartsUseCase.a();
        }
        // Autoboxes the boolean. Example: variant 2 returns the boxed value of
        // TopAppBarDefaults.b().
        return result;
    }
}
