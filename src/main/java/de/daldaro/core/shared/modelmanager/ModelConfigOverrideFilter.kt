/*
 * Merges a product model configuration with an optional override read from device properties, once
 * for local configs and once for remote configs. Each exposed flow combines three inputs: the
 * product flow, a JSON override decoded from a string property, and a shared boolean force flag.
 * It re-emits whenever any of them changes, once all three have emitted. For each model type in
 * the product config, an override entry replaces the product entry when forcing is on, or when its
 * name matches and its version satisfies the product's range. Otherwise the product entry stays,
 * and errors during a per-type comparison are logged with the product entry kept.
 */
package de.daldaro.core.shared.modelmanager

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.semver4k.Semver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * Wraps ProductModelConfigProvider behind the same ModelConfigProvider interface, so callers
 * receive overridden configs without dealing with device properties.
 */
class ModelConfigOverrideFilter(
    private val devicePropertyManager: DevicePropertiesManager,
    private val analytics: Analytics,
    private val productModelConfigProvider: ProductModelConfigProvider,
) : ModelConfigProvider {
    /**
     * A new combined flow is built on every access of this getter, so each collector gets its own
     * subscription to the product and property flows.
     */
    override val local: Flow<DaldaroModelConfig>
        get() =
            getLocalModelConfig(
                productModelConfigProvider.local,
            )

    override val remote: Flow<RemoteModelConfig>
        get() =
            getRemoteModelConfig(
                productModelConfigProvider.remote,
            )

    /**
     * Output keys are exactly the product config's keys, so override entries for types the product
     * lacks are dropped, and an empty override map leaves every product model unchanged.
     */
    private fun getLocalModelConfig(defaultModelConfig: Flow<DaldaroModelConfig>): Flow<DaldaroModelConfig> =
        combine(
            defaultModelConfig,
            overrideLocalModelConfig(),
            devicePropertyManager.getBooleanDevicePropertyAsFlow(
                "MODEL_CONFIG_FORCE_OVERRIDE",
                false,
            ),
        ) { productConfig, overrideConfig, shouldForceOverride ->
            DaldaroModelConfig(
                productConfig.models.mapValues { (type, productModel) ->
                    try {
                        // With no override for this type, let yields null and control falls
                        // through to the product model returned below.
                        overrideConfig.models[type]?.let { overrideModel ->
                            if (shouldForceOverride) {
                                return@mapValues overrideModel
                            }
                            // The caret is stripped so the override's range string parses as a
                            // single version; for example "^1.4.0" becomes "1.4.0", which is then
                            // tested against a product range such as "^1.2.0".
                            val normalizedVersion =
                                Semver(
                                    overrideModel.semVersionRange.removePrefix("^"),
                                    Semver.SemverType.NPM,
                                ).withClearedSuffixAndBuild()

                            // Both name and version must match; a same-named model whose version
                            // lies outside the product's range keeps the product entry.
                            if (overrideModel.name == productModel.name &&
                                normalizedVersion.satisfies(productModel.semVersionRange)
                            ) {
                                return@mapValues overrideModel
                            }

                            return@mapValues productModel
                        }
                    } catch (e: Throwable) {
                        analytics.log(e)
                    }
                    productModel
                },
            )
        }

    private fun getRemoteModelConfig(defaultModelConfig: Flow<RemoteModelConfig>): Flow<RemoteModelConfig> =
        combine(
            defaultModelConfig,
            overrideRemoteModelConfig(),
            devicePropertyManager.getBooleanDevicePropertyAsFlow(
                "MODEL_CONFIG_FORCE_OVERRIDE",
                false,
            ),
        ) { productConfig, overrideConfig, shouldForceOverride ->
            RemoteModelConfig(
                productConfig.models.mapValues { (type, productSelector) ->
                    try {
                        overrideConfig.models[type]?.let { overrideSelector ->
                            if (shouldForceOverride) {
                                return@mapValues overrideSelector
                            }

                            // Only a product VersionRange can be replaced; a product Identifier or
                            // Selector, or an override Selector, yields null, so the product
                            // selector is kept.
                            val result =
                                when (productSelector) {
                                    is ModelSelector.Identifier -> null
                                    is ModelSelector.Selector -> null
                                    is ModelSelector.VersionRange ->
                                        when (overrideSelector) {
                                            is ModelSelector.Identifier -> {
                                                // An Identifier's modelVersion is parsed as it
                                                // stands, without the caret removal applied to
                                                // override ranges.
                                                val normalisedVersion =
                                                    Semver(
                                                        overrideSelector.modelVersion,
                                                        Semver.SemverType.NPM,
                                                    ).withClearedSuffixAndBuild()
                                                if (overrideSelector
                                                        .modelName ==
                                                    productSelector.modelName &&
                                                    normalisedVersion.satisfies(productSelector.modelVersionRange)
                                                ) {
                                                    overrideSelector
                                                } else {
                                                    null
                                                }
                                            }
                                            is ModelSelector.Selector -> null
                                            is ModelSelector.VersionRange -> {
                                                val normalizedVersion =
                                                    Semver(
                                                        overrideSelector.modelVersionRange.removePrefix("^"),
                                                        Semver.SemverType.NPM,
                                                    ).withClearedSuffixAndBuild()
                                                if (overrideSelector
                                                        .modelName ==
                                                    productSelector.modelName &&
                                                    normalizedVersion.satisfies(productSelector.modelVersionRange)
                                                ) {
                                                    overrideSelector
                                                } else {
                                                    null
                                                }
                                            }
                                        }
                                }
                            // A null result means no accepted replacement, so the product selector
                            // is used.
                            return@mapValues result ?: productSelector
                        }
                    } catch (e: Throwable) {
                        analytics.log(e)
                    }
                    productSelector
                },
            )
        }

    private fun overrideLocalModelConfig(): Flow<DaldaroModelConfig> =
        devicePropertyManager
            .getStringDevicePropertyAsFlowOrNull("DALDARO_MODEL_CONFIG")
            .map { modelConfig ->
                if (modelConfig != null) {
                    // Malformed JSON makes decodeFromString throw here, inside this flow's map and
                    // not within the per-type try of the combiners.
                    Json.Default.decodeFromString<DaldaroModelConfig>(modelConfig)
                } else {
                    // A missing property yields an empty map, so no type has an override and the
                    // combiners pass every product entry through.
                    DaldaroModelConfig(emptyMap())
                }
            }

    private fun overrideRemoteModelConfig(): Flow<RemoteModelConfig> =
        devicePropertyManager
            .getStringDevicePropertyAsFlowOrNull("DALDARO_REMOTE_MODEL_CONFIG_V2")
            .map { modelConfig ->
                if (modelConfig != null) {
                    // Reads a different property key from the local override, so local and remote
                    // overrides are set independently while sharing the force flag.
                    Json.Default.decodeFromString<RemoteModelConfig>(modelConfig)
                } else {
                    RemoteModelConfig(emptyMap())
                }
            }
}
