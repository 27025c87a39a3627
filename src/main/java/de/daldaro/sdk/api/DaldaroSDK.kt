/*
 * Defines the public entry point of the SDK. The companion's init takes an Android application
 * context, an industry and an observable app configuration, and hands them to DaldaroSDKImpl.
 * getInstance returns DaldaroSDKImpl's instance. The returned object exposes per-industry modules,
 * a device manager and user handling, plus two deprecated features that run in a caller-supplied
 * coroutine scope.
 */
package de.daldaro.sdk.api

import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.device.DeviceManager
import de.daldaro.sdk.api.forms.FormConfig
import de.daldaro.sdk.api.forms.DaldaroFormAI
import de.daldaro.sdk.api.hospital.Hospital
import de.daldaro.sdk.api.seniorcare.SeniorCare
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.api.vehicleinspection.VehicleInspection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface DaldaroSDK {
    /**
     * There is one member per DaldaroSDKIndustry value.
     */
    val seniorCare: SeniorCare
    val hospital: Hospital
    val vehicleInspection: VehicleInspection
    val deviceManager: DeviceManager

    @Deprecated(message = "Please contact daldaro support to discuss your use case")
    fun useSpeech(lifecycleScope: CoroutineScope): DaldaroSpeech

    @Deprecated(message = "Please contact daldaro support to discuss your use case, so we can evaluate and iterate on the API")
    fun useFormAI(
        lifecycleScope: CoroutineScope,
        formConfig: Flow<FormConfig>,
        text: Flow<String>
    ): DaldaroFormAI

    fun setUser(user: User?)
    suspend fun launchUserProfile()
    suspend fun reset()

    companion object {
        /**
         * @param appConfig the app config as a [StateFlow]; defaults to an empty [AppConfig].
         */
        @JvmStatic
        fun init(
            initContext: DaldaroSDKInitContext,
            industry: DaldaroSDKIndustry,
            appConfig: StateFlow<AppConfig> = MutableStateFlow(AppConfig())
        ): DaldaroSDK = DaldaroSDKImpl.init(
            initContext = initContext,
            industry = industry,
            appConfig = appConfig
        )

        // Returns whatever DaldaroSDKImpl.instance holds, the same object that init delegates to.
        @JvmStatic
        fun getInstance(): DaldaroSDK = DaldaroSDKImpl.instance
    }
}
