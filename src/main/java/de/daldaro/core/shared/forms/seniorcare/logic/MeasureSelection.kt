/*
 * Pairs a selected measure with an optional action, which MeasureLogic turns into a preselected
 * one-measure group.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

import kotlinx.serialization.Serializable

@Serializable
data class MeasureSelection(
    val measure: MeasureConfig,
    val action: MeasureAction?,
)
