package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataWithEndOfStream

// Accepts a chunk and does nothing with it.
private suspend fun discardStream(stream: DataWithEndOfStream<ShortArray>) {
}
