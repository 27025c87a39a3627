package de.daldaro.core.mobile

import de.daldaro.core.mobile.speech.tts.MobileTextToSpeechService
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * The DaldaroInitContext is resolved with the holder and cast, and device properties come from the
 * scope. Both are then passed in constructor order.
 */
val MobileTextToSpeechServiceFactory: Function2<Scope, ParametersHolder, MobileTextToSpeechService> =
  { scope, holder ->
    val context = VectorPathOps.getKoinInstance(scope, holder, DaldaroInitContext::class.java, null, null) as DaldaroInitContext
    val devicePropertiesManager = scope.get<DevicePropertiesManager>()
    MobileTextToSpeechService(context, devicePropertiesManager)
  }
