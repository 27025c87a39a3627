/*
 * Wraps an ASR stream so that each transcriber output is also run through a CLAP module and the
 * results are collected. Feeding audio, partial results and the final transcription all pass
 * straight to the wrapped stream. At construction, encoded outputs start being folded eagerly into
 * a growing list. getFinalMetadata waits until that list is marked as ended, then attaches its
 * tensors to the wrapped stream's metadata.
 */
package de.daldaro.core.mobile.speech.clap

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.util.stateInWithErrorPropagation
import de.daldaro.modelinference.asr.DataWithEndOfStream
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformWhile

class EmformerClapStreamInferenceV0(
    coroutineScope: CoroutineScope,
    private val streaming: ASRModelStream,
    transcriberOutputs: Flow<DataWithEndOfStream<IValue>>,
    internal val clapModel: TorchModule,
    private val analytics: Analytics,
) : ASRModelStream {
    /**
     * Model calls in audioEncode switch to this shared background pool instead of running in the
     * collector's context.
     */
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Seed for both the fold and the state flow: no encodings yet, and the stream has not ended.
     */
    private val initialValue = DataWithEndOfStream<List<IValue>>(emptyList(), false)

    // Accumulates all audio encodings until the end of the stream is reached
    private val audioEncodings =
        transcriberOutputs.map { DataWithEndOfStream(audioEncode(it.data), it.endOfStream) }
            .runningFold(initialValue) { acc, encodedOut ->
                DataWithEndOfStream(acc.data + encodedOut.data, encodedOut.endOfStream)
            }
            .transformWhile {
                // The element carrying endOfStream is emitted before collection stops, so the
                // complete list reaches the state flow. For outputs A and then B with end set, the
                // states are [], [encA], and finally [encA, encB] with end set.
                emit(it)
                !it.endOfStream
            }
            .stateInWithErrorPropagation(
                coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = initialValue
            )

    override val partialResult: Flow<String>
        get() = streaming.partialResult

    override suspend fun feedAudioContent(audioData: ShortArray) {
        streaming.feedAudioContent(audioData)
    }

    override suspend fun getFinalTranscription(): String {
        return streaming.getFinalTranscription()
    }

    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        val metadata = streaming.getFinalMetadata()
        // Suspends until the accumulated state has endOfStream set, so it does not return if the
        // transcriber outputs never signal the end.
        val encodings = audioEncodings
            .first { it.endOfStream }
            .data
            .map { encodedData ->
                val asTensor = encodedData.toTensor()
                ASRModelStream.Metadata.Encoding(
                    shape = asTensor.shape(),
                    data = asTensor.dataAsFloatArray,
                )
            }

        // Only the encodings field is replaced; every other metadata field comes from the wrapped
        // stream.
        return metadata.copy(encodings = encodings)
    }

    internal suspend fun audioEncode(transcriberOutputState: IValue): IValue {
        val additionalProps = emptyMap<String, String>()
        val baseProps = emptyMap<String, Any>()
        // The mark is taken before the dispatcher switch, so the logged milliseconds include any
        // wait for a Default thread.
        val start = TimeSource.Monotonic.markNow()
        val encoded = withContext(coroutineDispatcher) {
            plmScoped {
                clapModel.runMethod(
                    "clap_transcriber_encode",
                    transcriberOutputState,
                )
            }
        }
        val timed = TimedValue(encoded, start.elapsedNow())
        analytics.log(
            "CLAP_INFERENCE_AUDIO_ENCODE_DURATION",
            baseProps + ("duration" to timed.duration.toDouble(DurationUnit.MILLISECONDS)),
            additionalProps,
        )
        return timed.value
    }
}
