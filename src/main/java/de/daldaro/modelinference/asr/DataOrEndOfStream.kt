package de.daldaro.modelinference.asr

// Either a data item or the marker for the end of the stream.
sealed class DataOrEndOfStream<out T : Any> {
    data class Data<T : Any>(val value: T) : DataOrEndOfStream<T>()
    /**
     * Typed as Nothing, so this one instance fits any DataOrEndOfStream<T>.
     */
    object EndOfStream : DataOrEndOfStream<Nothing>()
}
