/*
 * Adapts a loaded Torch module to the streaming Emformer interface by calling its named methods,
 * each on the default coroutine dispatcher. Audio chunks go through stream_transcriber,
 * transcriber outputs can be concatenated, and stream_beam_search turns them into beam state.
 * Hypotheses are then read, selected, timed and post-processed. Transcriber and beam-search states
 * are opaque values that callers pass back in, and a null state is sent to the module as an
 * optional null.
 */
package de.daldaro.core.mobile.speech.asr.emformer

import de.daldaro.core.shared.CoreInfo
import de.daldaro.modelinference.asr.emformer.EmformerStreamModel
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmformerPyTorchStreamModel(
    private val emformerModel: TorchModule,
    private val timingOffset: Duration = (-200).milliseconds,
) : EmformerStreamModel<IValue?, IValue, IValue?, IValue, IValue> {
    /**
     * Every module call switches to this pool, so inference never runs on the caller's thread.
     */
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default

    override suspend fun streamConcatTranscriberOutputs(transcriberOutputs: List<IValue>): IValue {
        // The outputs are spread into a single list value, because the module method takes one
        // list argument.
        val iValues = IValue.listFrom(*transcriberOutputs.toTypedArray())
        return withContext(coroutineDispatcher) {
            emformerModel.runMethod(
                "stream_concat_transcriber_outputs",
                iValues
            )
        }
    }

    override suspend fun streamTranscriber(
        chunk: FloatArray,
        transcriberState: IValue?,
    ): EmformerStreamModel.TranscriberState<IValue?, IValue> {
        val result = withContext(coroutineDispatcher) {
            plmScoped {
                // The chunk becomes a one-dimensional tensor; for example, 640 samples give the
                // shape [640].
                val chunkTensor = Tensor.fromBlob(
                    data = chunk,
                    shape = longArrayOf(chunk.size.toLong()),
                    context = this
                )
                val result = emformerModel.runMethod(
                    "stream_transcriber",
                    IValue.from(chunkTensor),
                    transcriberState ?: IValue.optionalNull(),
                )
                // The tuple is unpacked inside the scope, before the tensor's context ends.
                result.toTuple()
            }
        }
        // The module returns the new state at index 0 and the output at index 1, so the two are
        // swapped here.
        return EmformerStreamModel.TranscriberState(output = result[1], state = result[0])
    }

    override suspend fun streamBeamSearch(
        transcriberOutput: IValue,
        beamSearchState: IValue?,
        endOfStream: Boolean
    ): IValue {
        val result = withContext(coroutineDispatcher) {
            // A null beam state is passed as an optional null, so the first call can run without a
            // prior state.
            emformerModel.runMethod(
                "stream_beam_search",
                transcriberOutput,
                beamSearchState ?: IValue.optionalNull(),
                IValue.from(endOfStream)
            )
        }
        return if (CoreInfo.kotlinPlatform in setOf("android", "jvm")) {
            // The decoder state is copied on JVM-based platforms
            result.copyDecoderStateHack()
        } else {
            result
        }
    }

    override suspend fun selectHypothesis(hypotheses: IValue, endOfStream: Boolean): IValue =
        withContext(coroutineDispatcher) {
            emformerModel.runMethod(
                "select_hypothesis",
                hypotheses,
                IValue.from(endOfStream)
            )
        }

    override suspend fun getHypotheses(beamSearchState: IValue?): IValue = withContext(coroutineDispatcher) {
        emformerModel.runMethod("get_hypotheses", beamSearchState ?: IValue.optionalNull())
    }

    override suspend fun getMetadata(hypothesis: IValue): ASRModelStream.Metadata {
        val rawMetadata = withContext(coroutineDispatcher) {
            emformerModel.runMethod("get_metadata", hypothesis)
        }
        // The module returns a list of (token, start, end) tuples, with times in milliseconds.
        val result = rawMetadata.toList()
        return ASRModelStream.Metadata(
            wordTokens = result.map { it.toTuple() }.map {
                val (token, start, end) = it
                ASRModelStream.Metadata.WordToken(
                    text = token.toStr(),
                    startTime = start.toLong().milliseconds + timingOffset,
                    endTime = end.toLong().milliseconds + timingOffset,
                )
            },
            encodings = listOf()
        )
    }

    override suspend fun postProcessHypothesis(hypothesis: IValue): String {
        val result = withContext(coroutineDispatcher) {
            emformerModel.runMethod("postprocess_hypothesis", hypothesis)
        }
        return result.toStr()
    }
}
