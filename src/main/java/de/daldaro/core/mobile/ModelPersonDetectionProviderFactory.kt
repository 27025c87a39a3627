package de.daldaro.core.mobile

import de.daldaro.core.shared.anonymization.ModelPersonDetectionProviderImpl
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.modelmanager.ModelManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Only the model manager goes through VectorPathOps.getKoinInstance with the holder. Device properties and
 * prompt configuration come straight from scope.get. The cast throws if the resolved object is not
 * a ModelManager.
 */
internal val ModelPersonDetectionProviderFactory: Function2<Scope, ParametersHolder, ModelPersonDetectionProviderImpl> =
  { scope, holder ->
    val modelManager = VectorPathOps.getKoinInstance(scope, holder, ModelManager::class.java, null, null) as ModelManager
    val devicePropertiesManager = scope.get<DevicePropertiesManager>()
    val promptConfigurationProvider = scope.get<PromptConfigurationProvider>()
    ModelPersonDetectionProviderImpl(modelManager, devicePropertiesManager, promptConfigurationProvider)
  }
