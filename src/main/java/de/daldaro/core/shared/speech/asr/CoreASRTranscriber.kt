/*
 * Extends the Transcriber contract so that each transcriber also carries its model's ModelInfo.
 */
package de.daldaro.core.shared.speech.asr

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.modelinference.asr.transcriber.Transcriber

interface CoreASRTranscriber : Transcriber {
    val modelInfo: ModelInfo
}
