/*
 * Reports whether a stream item marks the end of the stream, ignoring its data.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataWithEndOfStream

internal class EmformerFinishPipelineLambda {
    suspend operator fun invoke(it: DataWithEndOfStream<Any?>) = it.endOfStream
}
