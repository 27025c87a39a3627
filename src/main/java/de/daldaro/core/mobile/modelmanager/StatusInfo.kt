/*
 * A serializable snapshot, taken at one instant, of whether model files need or offer an update,
 * its estimated size, and the local models.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class StatusInfo(
    val timestamp: Instant,
    val isModelFilesUpdateRequired: Boolean,
    val isModelFilesUpdateAvailable: Boolean,
    val estimatedUpdateSizeInBytes: Long,
    val localModels: List<LocalModel>,
)
