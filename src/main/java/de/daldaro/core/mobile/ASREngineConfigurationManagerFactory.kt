package de.daldaro.core.mobile

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.featureflags.FeatureFlagManager
import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Device properties go through VectorPathOps.getKoinInstance and are cast, which throws ClassCastException
 * on a mismatch. The feature flag manager comes from scope.get.
 */
val ASREngineConfigurationManagerFactory: Function2<Scope, ParametersHolder, ASREngineConfigurationManager> =
  { scope, holder ->
    val devicePropertiesManager =
      VectorPathOps.getKoinInstance(scope, holder, DevicePropertiesManager::class.java, null, null) as DevicePropertiesManager
    val featureFlagManager = scope.get<FeatureFlagManager>()
    ASREngineConfigurationManager(devicePropertiesManager, featureFlagManager)
  }
