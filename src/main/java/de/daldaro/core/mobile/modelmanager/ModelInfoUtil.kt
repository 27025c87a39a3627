/*
 * Maps a LocalModel to the shared ModelInfo, versioned by actualVersion.
 */
package de.daldaro.core.mobile.modelmanager

fun LocalModel.toModelInfo() =
    de.daldaro.core.shared.modelmanager.ModelInfo(
        modelName = modelName,
        modelVersion = actualVersion,
    )
