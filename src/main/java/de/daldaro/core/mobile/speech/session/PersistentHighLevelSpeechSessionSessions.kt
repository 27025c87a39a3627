/*
 * Builds one SpeechSession for each persisted entry, keeping the list's order. A live session
 * found in the transient map is used first; otherwise one is rebuilt from the stored data.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.modelinference.asr.stream.ASRModelStream
import kotlin.time.Duration

private suspend fun sessionsFrom(
    persistentSessions: List<PersistentHighLevelSpeechSession.PersistentSessionData>,
    sessionMap: Map<PersistentHighLevelSpeechSession.SessionId, PersistentHighLevelSpeechSession.TransientSession>
): List<SpeechSession> =
    persistentSessions.map { data ->
        sessionMap[data.sessionId]?.lowLevelSpeechSession
            ?: (data.asrResult?.let { asrResult ->
                PersistentHighLevelSpeechSession.CompletedSpeechSession(
                    SpeechSession.Result(
                        ModelInfo.empty,
                        ASRModelStream.Metadata(
                            asrResult.workTokens
                                .map { word -> ASRModelStream.Metadata.WordToken(
                                    word,
                                    Duration.ZERO,
                                    Duration.ZERO,
                                ) },
                            listOf()
                        )
                    )
                )
            } ?: PersistentHighLevelSpeechSession.NonCompletedSpeechSession(listOf()))
    }
