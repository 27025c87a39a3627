/*
 * Defines a suspending source of named entities for ASR parameters.
 */
package de.daldaro.core.mobile.speech.asr

import de.daldaro.modelinference.asr.transcriber.ASRParams

interface NamedEntitiesProvider {
    suspend fun getNamedEntities(): List<ASRParams.NamedEntity>
}
