/*
 * Session-id predicate that returns false for every id.
 */
package de.daldaro.core.mobile.speech.session

internal val defaultRetryFilter = { sessionId: PersistentHighLevelSpeechSession.SessionId -> false }
