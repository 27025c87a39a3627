package de.daldaro.core.mobile

import de.daldaro.core.mobile.tracing.TracerProviderMobile
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.otel.OtelManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Device properties go through VectorPathOps.getKoinInstance. The OtelManager comes from scope.get, so the
 * scope must be able to supply one.
 */
val TracerProviderMobileFactory: Function2<Scope, ParametersHolder, TracerProviderMobile> =
  { scope, holder ->
    val devicePropertiesManager =
      VectorPathOps.getKoinInstance(scope, holder, DevicePropertiesManager::class.java, null, null) as DevicePropertiesManager
    val otelManager = scope.get<OtelManager>()
    TracerProviderMobile(devicePropertiesManager, otelManager)
  }
