package de.daldaro.core.mobile

import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * The consent manager comes through VectorPathOps.getKoinInstance and device properties through scope.get.
 * Both must be available or creating RecordingConsentManager fails.
 */
val RecordingConsentManagerFactory: Function2<Scope, ParametersHolder, RecordingConsentManager> =
  { scope, holder ->
    val consentManager = VectorPathOps.getKoinInstance(scope, holder, ConsentManager::class.java, null, null) as ConsentManager
    val devicePropertiesManager = scope.get<DevicePropertiesManager>()
    RecordingConsentManager(consentManager, devicePropertiesManager)
  }
