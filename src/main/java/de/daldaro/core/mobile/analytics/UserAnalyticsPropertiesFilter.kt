/*
 * Builds filter functions of the shape UserAnalyticsImpl accepts, each adding device-level context
 * to analytics properties. Each filter reads current values when it runs and puts the caller's
 * properties last, so a key already present in the input keeps its own value; for example, an
 * input that sets source keeps that source.
 */
package de.daldaro.core.mobile.analytics

import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.source
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionFeatureManager

import kotlinx.coroutines.flow.first

fun userAnalyticsPropertiesFilter(
    deviceManager: DeviceManager,
    devicePropertiesManager: DevicePropertiesManager,
): suspend (Map<String, Any>) -> Map<String, Any> = { properties ->
    val source = devicePropertiesManager.source
    val industry = devicePropertiesManager.industry
    val deviceId = deviceManager.deviceId.first()
    buildMap {
        put("source", source)
        put("industry", industry)
        // The device key is left out when no device id is known yet.
        if (deviceId != null) {
            put("device", deviceId)
        }
    } + properties
}

fun userAnalyticsUserPropertiesFilter(
    deviceManager: DeviceManager,
    devicePropertiesManager: DevicePropertiesManager,
): suspend (Map<String, Any>) -> Map<String, Any> = { properties ->
    val source = devicePropertiesManager.source
    val industry = devicePropertiesManager.industry
    val organizationId = deviceManager.organization.first()
    buildMap {
        put("source", source)
        put("industry", industry)
        // The organization key is added only when the device has one.
        if (organizationId != null) {
            put("organization", organizationId)
        }
    } + properties
}

fun userGrammarCorrectionPropertiesFilter(
    grammarCorrectionFeatureManager: GrammarCorrectionFeatureManager,
): suspend (Map<String, Any>) -> Map<String, Any> = { properties ->
    mapOf("isGrammarCorrectionEnabled" to grammarCorrectionFeatureManager.isGrammarCorrectionEnabled()) + properties
}
