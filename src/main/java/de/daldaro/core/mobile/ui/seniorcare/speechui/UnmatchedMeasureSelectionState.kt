/*
 * Wraps the complete list of measure configurations as one immutable value-equal state.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

data class UnmatchedMeasureSelectionState(val allMeasures: List<MeasureConfig>)
