/*
 * Implements the entity source by always returning an empty list.
 */
package de.daldaro.core.mobile.speech.asr

import de.daldaro.modelinference.asr.transcriber.ASRParams

class NoEntitiesProvider() : NamedEntitiesProvider {
    override suspend fun getNamedEntities(): List<ASRParams.NamedEntity> = emptyList()
}
