package de.daldaro.core.mobile

import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.otel.OtelManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Device properties come through VectorPathOps.getKoinInstance and the CoreDeviceManager from scope.get.
 * OtelManager receives them in that order.
 */
val OtelManagerFactory: Function2<Scope, ParametersHolder, OtelManager> =
  { scope, holder ->
    val devicePropertiesManager =
      VectorPathOps.getKoinInstance(scope, holder, DevicePropertiesManager::class.java, null, null) as DevicePropertiesManager
    val coreDeviceManager = scope.get<CoreDeviceManager>()
    OtelManager(devicePropertiesManager, coreDeviceManager)
  }
