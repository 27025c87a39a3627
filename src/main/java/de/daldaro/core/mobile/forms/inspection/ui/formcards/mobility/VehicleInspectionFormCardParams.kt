/*
 * Parameter object that selects the card view model by speech mode and inspection id.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode

data class VehicleInspectionFormCardParams(
    val speechUIMode: SpeechUIMode,
    val inspectionId: String,
)
