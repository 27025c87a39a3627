/*
 * Turns named device properties on a DevicePropertiesManager into typed feature switches, required
 * metadata strings and model choices for several text tasks. Boolean reads pass a default with
 * each key and are taken either once or as a Flow. Three model selectors return the LLM text
 * generation model when their switch is set and the QA model otherwise. The same switches, plus
 * the NLI one, feed a combined flow telling whether the on-device text generation model is needed
 * at all.
 */
@file:JvmName("DevicePropertiesShared")

package de.daldaro.core.shared.deviceproperties

import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.modelmanager.cast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

val DevicePropertiesManager.isAnalyticsEnabled: Boolean
    get() = getBooleanDeviceProperty("IS_ANALYTICS_ENABLED", true)

val DevicePropertiesManager.isGrammarCorrectionEnabledAsFlow: Flow<Boolean>
    get() = getBooleanDevicePropertyAsFlow("LLM_GRAMMAR_CORRECTION_V2_ENABLED", true)

val DevicePropertiesManager.isLlmAssessmentFormFillingEnabledAsFlow: Flow<Boolean>
    get() = getBooleanDevicePropertyAsFlow("LLM_ASSESSMENT_FORM_FILLING_ENABLED", true)

val DevicePropertiesManager.isInclusiveSpeechEnabledAsFlow: Flow<Boolean>
    get() = getBooleanDevicePropertyAsFlow("LLM_INCLUSIVE_SPEECH_ENABLED", false)

/**
 * The switch is read once at call time, so a later property change only takes effect on the next
 * call.
 */
fun DevicePropertiesManager.getModelTypeForPersonDetection(): ModelType<Any> =
    if (getBooleanDeviceProperty(
            "LLM_TEXT_GENERATION_QA_NAME_SPEECH_ENABLED",
            false
        )
    ) {
        DaldaroModelType.LLM_TEXT_GENERATION.cast()
    } else {
        DaldaroModelType.QA.cast()
    }

val DevicePropertiesManager.isGroupOfferingModelFillingEnabled: Boolean
    get() = getBooleanDeviceProperty("LLM_GROUP_OFFERINGS_ENABLED", true)

fun DevicePropertiesManager.getModelTypeForFormFilling(): ModelType<Any> =
    if (getBooleanDeviceProperty(
            "LLM_TEXT_GENERATION_QA_FORM_FILLING_ENABLED",
            false
        )
    ) {
        DaldaroModelType.LLM_TEXT_GENERATION.cast()
    } else {
        DaldaroModelType.QA.cast()
    }

fun DevicePropertiesManager.getModelTypeForFocusPoints(): ModelType<Any> =
    if (getBooleanDeviceProperty(
            "LLM_TEXT_GENERATION_QA_FOCUS_POINTS_ENABLED",
            false
        )
    ) {
        DaldaroModelType.LLM_TEXT_GENERATION.cast()
    } else {
        DaldaroModelType.QA.cast()
    }

/**
 * These four keys must stay in step with the ones the model selectors read; for example, only the
 * NLI switch set gives true, and all four unset gives false. combine emits nothing until every
 * source flow has emitted once.
 */
val DevicePropertiesManager.isOnDeviceLLMTextGenerationModelRequired: Flow<Boolean>
    get() = combine(
        getBooleanDevicePropertyAsFlow("LLM_TEXT_GENERATION_QA_NAME_SPEECH_ENABLED", false),
        getBooleanDevicePropertyAsFlow("LLM_TEXT_GENERATION_QA_FOCUS_POINTS_ENABLED", false),
        getBooleanDevicePropertyAsFlow("LLM_TEXT_GENERATION_QA_FORM_FILLING_ENABLED", false),
        getBooleanDevicePropertyAsFlow("LLM_TEXT_GENERATION_NLI_ENABLED", false)
    ) { nameSpeech, focusPoints, formFilling, nli -> nameSpeech || focusPoints || formFilling || nli }

/**
 * Unlike the other selectors, the fallback here is the NLI model, returned without cast.
 */
fun DevicePropertiesManager.getModelTypeForNLI(): ModelType<Any> =
    if (getBooleanDeviceProperty(
            "LLM_TEXT_GENERATION_NLI_ENABLED",
            false
        )
    ) {
        DaldaroModelType.LLM_TEXT_GENERATION.cast()
    } else {
        DaldaroModelType.NLI
    }

val DevicePropertiesManager.userAgentOverride: String?
    get() = getStringDevicePropertyOrNull("USER_AGENT_OVERRIDE")

/**
 * A null value makes the flow fail with IllegalStateException and ends collection, rather than
 * skipping that emission.
 */
val DevicePropertiesManager.languageAsFlow: Flow<String>
    get() = getStringDevicePropertyAsFlowOrNull("DALDARO_METADATA_LANGUAGE").map {
        it ?: error("Language property is not set")
    }

val DevicePropertiesManager.industryAsFlow: Flow<String>
    get() = getStringDevicePropertyAsFlowOrNull("DALDARO_METADATA_INDUSTRY").map {
        it ?: error("Industry property is not set")
    }

/**
 * Throws IllegalStateException when the key is absent; unlike the boolean reads, no default
 * applies.
 */
val DevicePropertiesManager.language: String
    get() = getStringDevicePropertyOrNull("DALDARO_METADATA_LANGUAGE") ?: error("Language property is not set")

val DevicePropertiesManager.industry: String
    get() = getStringDevicePropertyOrNull("DALDARO_METADATA_INDUSTRY") ?: error("Industry property is not set")

val DevicePropertiesManager.source: String
    get() = getStringDevicePropertyOrNull("DALDARO_METADATA_SOURCE") ?: error("Source property is not set")

fun DevicePropertiesManager.areMeasureDurationsEnabled(): Flow<Boolean> =
    getBooleanDevicePropertyAsFlow("MEASURE_DURATIONS_ENABLED", false)

/**
 * Reads the raw properties map, so a missing key yields default. distinctUntilChanged drops
 * emissions where only other keys changed, so collectors see just changes to this key's resolved
 * value.
 */
fun DevicePropertiesManager.getOrDefaultAsFlow(
    key: String,
    default: String
): Flow<String> = properties
    .map { it[key] ?: default }
    .distinctUntilChanged()
