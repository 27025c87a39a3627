/*
 * Captures a video hash, the similarityModelsSk string and a model list. When invoked with a
 * SpanBuilder, it forwards all four to SimilarityInferenceV4.c for mode 0 or
 * SimilarityInferenceV4.b for any other mode, and returns that result.
 */
package unnamed;

import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.similarity.SimilarityInferenceV4;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SimilarityTraceFunction implements Function1 {
    public final int mode;
    public final List similarityModels;
    public final String similarityModelsSk;
    public final String videoHash;

    public SimilarityTraceFunction(String videoHash, String similarityModelsSk, List similarityModels, int mode) {
        this.mode = mode;
        this.videoHash = videoHash;
        this.similarityModelsSk = similarityModelsSk;
        this.similarityModels = similarityModels;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SpanBuilder, or the cast throws ClassCastException. Any nonzero
        // mode, including a negative one, takes the b call.
        switch (this.mode) {
            case 0:
                return SimilarityInferenceV4.c(this.videoHash, this.similarityModelsSk, this.similarityModels, (SpanBuilder) obj);
            default:
                return SimilarityInferenceV4.b(this.videoHash, this.similarityModelsSk, this.similarityModels, (SpanBuilder) obj);
        }
    }
}
