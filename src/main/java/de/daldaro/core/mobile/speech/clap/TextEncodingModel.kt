/*
 * A contract for a model that suspends while turning one token batch into float vectors.
 */
package de.daldaro.core.mobile.speech.clap

import de.daldaro.modelinput.BatchEncoding

interface TextEncodingModel {
    suspend fun textEncode(encoding: BatchEncoding): List<FloatArray>
}
