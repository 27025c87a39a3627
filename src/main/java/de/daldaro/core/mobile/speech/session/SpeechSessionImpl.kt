package de.daldaro.core.mobile.speech.session

/**
 * Each constant's value is its own name, spelled exactly.
 */
private val SPEECH_SESSION_SESSION = "SPEECH_SESSION_SESSION"
private val SPEECH_SESSION_GET_FINAL_METADATA = "SPEECH_SESSION_GET_FINAL_METADATA"
