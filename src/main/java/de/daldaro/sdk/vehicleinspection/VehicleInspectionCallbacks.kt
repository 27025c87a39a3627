/*
 * Handles the inspection form's discard and submit callbacks by reading the inspection item from
 * the implementation's flow, logging analytics and then closing. Discard still closes when no item
 * is present. Submit requires an item and stores the forms before logging any analytics, with
 * closing done last.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.analytics.inspection.dumpVehicleInspectionItemData
import de.daldaro.core.shared.forms.analytics.inspection.logSpeechModalDiscardAnalytics
import de.daldaro.core.shared.forms.analytics.inspection.logSpeechModalSubmitAnalytics
import de.daldaro.core.shared.forms.inspection.InspectionFormAICallbacks
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class VehicleInspectionCallbacks(
    private val impl: VehicleInspectionImpl
) : InspectionFormAICallbacks {
    override suspend fun onDiscard(forms: List<InspectionForm>) {
        // firstOrNull yields null for an empty flow or a null first value, so only the analytics
        // are skipped.
        impl.inspectionItem.firstOrNull()?.let {
            impl.userAnalytics.logSpeechModalDiscardAnalytics(forms, it.id)
        }
        impl.close()
    }

    override suspend fun onSubmit(forms: List<InspectionForm>) {
        // first throws if the flow completes empty, and checkNotNull throws IllegalStateException
        // on a null item, so nothing is submitted or closed.
        impl.inspectionItem.first().let { item ->
            checkNotNull(item) {
                "Inspection item must be set before submitting"
            }
            impl.submitResult(forms)
            impl.userAnalytics.logSpeechModalSubmitAnalytics(forms, item.id)
            impl.analytics.dumpVehicleInspectionItemData(forms, item.toAnalyticsVehicleMetadata(), item.id)
            impl.close()
        }
    }
}
