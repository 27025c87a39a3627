/*
 * Bundles what model factories need: a suspending builder for an inference service and a text
 * anonymizer factory.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.inferenceservice.InferenceService

data class RegisterModelFactoriesContext(
    val inferenceServiceFactory: suspend () -> InferenceService,
    val textAnonymizerFactory: TextAnonymizerFactory,
)
