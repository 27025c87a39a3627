/*
 * Declares how callers obtain a stream factory for speech recognition, either for an explicit
 * engine or for a purpose whose engine is looked up.
 */
package de.daldaro.core.mobile.speech.asr

import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.asr.CoreASRModelStreamFactory

interface ASRModelStreamFactoryProvider {
    suspend fun createASRModelStreamFactory(
        engine: ASREngine,
        purpose: ASREnginePurpose? = null,
    ): CoreASRModelStreamFactory?

    suspend fun createASRModelStreamFactory(
        purpose: ASREnginePurpose,
    ): CoreASRModelStreamFactory?
}
