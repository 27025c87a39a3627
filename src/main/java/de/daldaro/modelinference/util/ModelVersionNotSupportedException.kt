/*
 * Rejects a model version outside the supported list, naming both the found version and the
 * accepted ones.
 */
package de.daldaro.modelinference.util

internal class ModelVersionNotSupportedException(
    modelVersionNumber: Int,
    supportedModelVersionNumbers: List<Int>,
) : IllegalArgumentException(
    "Model version $modelVersionNumber is not supported. Only $supportedModelVersionNumbers are supported.",
)
