package de.daldaro.core.mobile

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Builds the use case from a DevicePropertiesManager obtained through VectorPathOps.getKoinInstance. A
 * resolved object of another type throws ClassCastException here.
 */
val GetPickerUpdateWhenUnchangedUseCaseFactory: Function2<Scope, ParametersHolder, GetPickerUpdateWhenUnchangedUseCase> =
  { scope, holder ->
    val devicePropertiesManager =
      VectorPathOps.getKoinInstance(scope, holder, DevicePropertiesManager::class.java, null, null) as DevicePropertiesManager
    GetPickerUpdateWhenUnchangedUseCase(devicePropertiesManager)
  }
