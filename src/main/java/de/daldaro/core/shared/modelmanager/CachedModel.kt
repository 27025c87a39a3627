/*
 * Pairs a built model with the selector it was created from.
 */
package de.daldaro.core.shared.modelmanager

import de.daldaro.inferenceservice.models.ModelSelector

internal data class CachedModel<out T>(val model: T, val modelSelector: ModelSelector)
