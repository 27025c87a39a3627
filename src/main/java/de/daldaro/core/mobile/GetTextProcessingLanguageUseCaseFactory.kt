package de.daldaro.core.mobile

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language.usecase.GetTextProcessingLanguageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Depends only on DevicePropertiesManager, which is resolved through VectorPathOps.getKoinInstance with
 * the call's parameters and cast before construction.
 */
val GetTextProcessingLanguageUseCaseFactory: Function2<Scope, ParametersHolder, GetTextProcessingLanguageUseCase> =
  { scope, holder ->
    val devicePropertiesManager =
      VectorPathOps.getKoinInstance(scope, holder, DevicePropertiesManager::class.java, null, null) as DevicePropertiesManager
    GetTextProcessingLanguageUseCase(devicePropertiesManager)
  }
