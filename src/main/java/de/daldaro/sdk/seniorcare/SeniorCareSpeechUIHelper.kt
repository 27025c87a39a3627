package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry

object SeniorCareSpeechUIHelper {
    fun checkIndustry() {
        // Throws IllegalStateException for other industries, or ClassCastException if the instance
        // isn't DaldaroSDKImpl.
        check((DaldaroSDK.getInstance() as DaldaroSDKImpl).industry == DaldaroSDKIndustry.SENIOR_CARE) { "SeniorCareSpeechButtonUI can only be used in the SENIOR_CARE industry." }
    }
}
