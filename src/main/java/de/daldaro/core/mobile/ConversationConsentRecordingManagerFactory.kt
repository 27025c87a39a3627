package de.daldaro.core.mobile

import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.permission.ConversationConsentRecordingManagerImpl
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Takes the consent manager through VectorPathOps.getKoinInstance with the call's parameters, and the
 * audio input manager and CoroutineScope from scope.get. A failed lookup or cast stops
 * construction.
 */
internal val ConversationConsentRecordingManagerFactory: Function2<Scope, ParametersHolder, ConversationConsentRecordingManagerImpl> =
  { scope, holder ->
    val consentManager = VectorPathOps.getKoinInstance(scope, holder, ConsentManager::class.java, null, null) as ConsentManager
    val audioInputManager = scope.get<AudioInputManager>()
    val coroutineScope = scope.get<CoroutineScope>()
    ConversationConsentRecordingManagerImpl(consentManager, audioInputManager, coroutineScope)
  }
