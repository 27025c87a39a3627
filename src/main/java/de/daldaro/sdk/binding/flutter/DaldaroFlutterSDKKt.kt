/*
 * Holds shared state for the Flutter bindings: a mutable registry of
 * SeniorCareSpeechButtonUiContext objects keyed by context id, and the conversion from
 * SimpleSisConfig to SisConfig.
 */
@file:JvmName("DaldaroFlutterSDKKt")

package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext
import de.daldaro.sdk.api.seniorcare.datamodel.sis.RiskMatrix
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Sis
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Status

var flutterSeniorCareSpeechButtonUiManagers = mutableMapOf<String, SeniorCareSpeechButtonUiContext>()

/**
 * Existing data is wrapped in a Sis with an empty RiskMatrix and Status.NEW; null data passes
 * null.
 */
internal fun SimpleSisConfig.toSisConfig() =
    SisConfig(type, existingSISData?.let { Sis(it, RiskMatrix(emptyMap()), Status.NEW) })

/**
 * getValue throws NoSuchElementException if no context is registered under contextId.
 */
internal fun <T> withManager(contextId: String, block: SeniorCareSpeechButtonUiContext.() -> T) =
    flutterSeniorCareSpeechButtonUiManagers.getValue(contextId).block()
