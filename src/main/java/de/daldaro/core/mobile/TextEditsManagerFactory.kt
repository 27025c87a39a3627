package de.daldaro.core.mobile

import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.data.textedits.TextEditsManager
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.util.HttpClientProvider
import kotlin.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * The first of nine dependencies comes through VectorPathOps.getKoinInstance and the rest from scope.get.
 * Arguments are passed by position, so this list must follow TextEditsManager's parameter order.
 * If any lookup fails, including the Clock, construction is aborted.
 */
val TextEditsManagerFactory: Function2<Scope, ParametersHolder, TextEditsManager> =
  { scope, holder ->
    val devicePropertiesManager =
      VectorPathOps.getKoinInstance(scope, holder, DevicePropertiesManager::class.java, null, null) as DevicePropertiesManager
    val deviceManager = scope.get<DeviceManager>()
    val authenticationManager = scope.get<AuthenticationManager>()
    val httpClientProvider = scope.get<HttpClientProvider>()
    val database = scope.get<DaldaroCoreDatabase>()
    val personDetectionProvider = scope.get<ModelPersonDetectionProvider>()
    val anonymizationContextManager = scope.get<AnonymizationContextManager>()
    val deviceMetadataManager = scope.get<DeviceMetadataManager>()
    val clock = scope.get<Clock>()
    TextEditsManager(
      devicePropertiesManager,
      deviceManager,
      authenticationManager,
      httpClientProvider,
      database,
      personDetectionProvider,
      anonymizationContextManager,
      deviceMetadataManager,
      clock
    )
  }
