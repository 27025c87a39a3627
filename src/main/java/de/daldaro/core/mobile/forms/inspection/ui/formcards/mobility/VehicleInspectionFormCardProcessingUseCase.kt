/*
 * Contract for processing one card action; being a fun interface, a lambda can implement it.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction

fun interface VehicleInspectionFormCardProcessingUseCase {

    suspend fun handleAction(action: MobilityInspectionFormCardAction)
}
