/*
 * Pairs a measure configuration with an action that may be null.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig

data class MeasureSelection(val measure: MeasureConfig, val action: MeasureAction?)
