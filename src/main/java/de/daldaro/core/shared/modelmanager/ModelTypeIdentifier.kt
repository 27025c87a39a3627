/*
 * Serializable inline wrapper around the string naming a model type.
 */
package de.daldaro.core.shared.modelmanager

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ModelTypeIdentifier(val type: String)
