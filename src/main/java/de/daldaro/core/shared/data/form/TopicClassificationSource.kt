/*
 * Serializable enum of four sources; unlike InstanceSource, it also has NONE.
 */
package de.daldaro.core.shared.data.form

import kotlinx.serialization.Serializable

@Serializable
enum class TopicClassificationSource { MODEL, USER, DEFAULT, NONE }
