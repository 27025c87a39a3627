package de.daldaro.modelinference.asr

// A data item together with a flag telling whether it is the last one of the stream.
data class DataWithEndOfStream<T>(val data: T, val endOfStream: Boolean)
