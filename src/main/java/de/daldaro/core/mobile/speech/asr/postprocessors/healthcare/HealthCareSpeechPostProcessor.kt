package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.shared.speech.session.SpeechSession

/**
 * Joins the tokens of all results in list order. An empty list gives no tokens.
 */
val List<SpeechSession.Result>.tokens: List<String>
    get() = this.map { result -> result.tokens }.flatten()
