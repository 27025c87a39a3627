/*
 * Adapts asyncCreateSpeechSession into a three-argument suspend callback bound to this manager and
 * one producer scope, so the caller supplies only the audio channel, recordings and flag.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetection
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Nothing runs until the lambda is invoked; each call forwards its arguments unchanged, together
 * with the captured receiver and the same producerScope.
 */
internal fun HandsfreeManagerImpl.pendingSpeechSession(
    producerScope: ProducerScope<Pair<String?, SpeechSession>>,
): suspend (ReceiveChannel<DataOrEndOfStream<ShortArray>>, List<WakewordDetection.Recording>, Boolean) -> Unit =
    { channel, recordings, flag ->
        asyncCreateSpeechSession(this, producerScope, channel, recordings, flag)
    }
