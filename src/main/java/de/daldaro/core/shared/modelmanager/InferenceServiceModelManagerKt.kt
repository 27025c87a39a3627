/*
 * Maps each ModelSelector variant to the ModelInfo reported by getModelInfo; generic selectors
 * report a language_industry name with version "*".
 */
@file:JvmName("InferenceServiceModelManagerKt")

package de.daldaro.core.shared.modelmanager

import de.daldaro.inferenceservice.models.ModelSelector

internal fun ModelSelector.toModelInfo() = when (this) {
    is ModelSelector.Identifier -> ModelInfo(modelName, modelVersion)
    is ModelSelector.VersionRange -> ModelInfo(modelName, modelVersionRange)
    is ModelSelector.Selector -> ModelInfo("${language}_$industry", "*")
}
