/*
 * Extends the stream factory contract so that each factory also exposes its model's ModelInfo.
 */
package de.daldaro.core.shared.speech.asr

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.modelinference.asr.stream.factory.ASRModelStreamFactory

interface CoreASRModelStreamFactory : ASRModelStreamFactory {
    val modelInfo: ModelInfo
}
