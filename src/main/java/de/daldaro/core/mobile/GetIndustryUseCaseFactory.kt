/*
 * Builds a GetIndustryUseCase from a DevicePropertiesManager, its only dependency.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry.usecase.GetIndustryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * The manager is resolved through VectorPathOps.getKoinInstance with the call's parameters and
 * cast; a resolved object of another type throws ClassCastException.
 */
val GetIndustryUseCaseFactory: Function2<Scope, ParametersHolder, GetIndustryUseCase> =
  { scope, holder ->
    val devicePropertiesManager =
      VectorPathOps.getKoinInstance(scope, holder, DevicePropertiesManager::class.java, null, null) as DevicePropertiesManager
    GetIndustryUseCase(devicePropertiesManager)
  }
