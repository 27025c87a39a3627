/*
 * Empty serializable sealed interface; implementations must share this module and package.
 */
package de.daldaro.core.shared.forms.filling

import kotlinx.serialization.Serializable

@Serializable
sealed interface TextSlotMetadata
