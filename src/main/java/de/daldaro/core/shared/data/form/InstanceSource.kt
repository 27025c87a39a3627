/*
 * Serializable enum of three origins (user, model or default), encoded by constant name.
 */
package de.daldaro.core.shared.data.form

import kotlinx.serialization.Serializable

@Serializable
enum class InstanceSource { USER, MODEL, DEFAULT }
