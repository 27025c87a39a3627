/*
 * Converts the hypothesis held in a data-with-end-of-stream wrapper into text through the stream
 * model's postprocessing, rethrowing any failure with an added Emformer context message.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.modelinference.asr.DataWithEndOfStream

internal class PostProcessHypothesisFunction<T, O, B, HS, H>(
    private val inference: EmformerStreamInferenceV1<T, O, B, HS, H>,
    private val hypoAndEOS: DataWithEndOfStream<*>,
) {
    suspend operator fun invoke(span: Span): String {
        val result = runCatching {
            val model = inference.emformerStreamModel
            // The cast to H is unchecked because of type erasure, so a wrongly typed payload fails
            // only inside postProcessHypothesis, within runCatching.
            model.postProcessHypothesis(hypoAndEOS.data as H)
        }
        return result.getOrRethrowWithContext("Emformer postprocess_hypothesis failed with Exception")
    }
}
