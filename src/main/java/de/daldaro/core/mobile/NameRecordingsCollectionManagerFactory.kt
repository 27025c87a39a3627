/*
 * Builds a NameRecordingsCollectionManager from an audio input manager, a recordings creation
 * manager and a CoroutineScope, in constructor order.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Only the audio input manager is resolved with the holder and cast; the others come from
 * scope.get, and any failed lookup stops construction.
 */
val NameRecordingsCollectionManagerFactory: Function2<Scope, ParametersHolder, NameRecordingsCollectionManager> =
  { scope, holder ->
    val audioInputManager =
      VectorPathOps.getKoinInstance(scope, holder, AudioInputManager::class.java, null, null) as AudioInputManager
    val recordingsCreationManager = scope.get<RecordingsCreationManager>()
    val coroutineScope = scope.get<CoroutineScope>()
    NameRecordingsCollectionManager(audioInputManager, recordingsCreationManager, coroutineScope)
  }
