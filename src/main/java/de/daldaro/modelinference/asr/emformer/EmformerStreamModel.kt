package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.stream.ASRModelStream

interface EmformerStreamModel<T, O, B, HS, H> {
    /**
     * The returned state is self-contained. Pass it as transcriberState for the next chunk to
     * continue inference.
     */
    suspend fun streamTranscriber(chunk: FloatArray, transcriberState: T): TranscriberState<T, O>
    suspend fun getMetadata(hypothesis: H): ASRModelStream.Metadata
    suspend fun streamBeamSearch(
        transcriberOutput: O,
        beamSearchState: B,
        endOfStream: Boolean
    ): B

    suspend fun getHypotheses(beamSearchState: B): HS
    /**
     * A null result means no hypothesis was selected, so callers must handle its absence.
     */
    suspend fun selectHypothesis(hypotheses: HS, endOfStream: Boolean): H?
    suspend fun streamConcatTranscriberOutputs(transcriberOutputs: List<O>): O
    suspend fun postProcessHypothesis(hypothesis: H): String

    data class TranscriberState<T, O>(
        /**
         * State of the model. This data is self-contained and can be used to continue the inference.
         */
        val state: T,
        /**
         * Output of the model. This is the result of processing the latest input chunk.
         */
        val output: O,
    )
}
