/*
 * Declares a factory that builds a HighLevelSpeechSession from a parent coroutine scope, a form
 * session context and a flow of AudioStream values.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface HighLevelSpeechSessionFactory {
    fun create(
        parentCoroutineScope: CoroutineScope,
        formSessionContext: FormSessionContext,
        audioInput: Flow<AudioStream>,
    ): HighLevelSpeechSession
}
