/*
 * Finishes a handsfree inspection result when the user discards or submits its forms. Both paths
 * first read the manager's current result context and log user analytics for that context's
 * inspection item. Both end by deleting the stored result by id. Submit also dumps item data
 * through the analytics call matching the context kind, then hands the forms to the manager before
 * that deletion. Both paths need the result to be a Success and the context to be non-null, or
 * they throw.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.shared.forms.analytics.inspection.dumpDeviceInspectionItemData
import de.daldaro.core.shared.forms.analytics.inspection.dumpIndustryServicesInspectionItemData
import de.daldaro.core.shared.forms.analytics.inspection.dumpVehicleInspectionItemData
import de.daldaro.core.shared.forms.analytics.inspection.logHandsfreeDiscardAnalytics
import de.daldaro.core.shared.forms.analytics.inspection.logHandsfreeSubmitAnalytics
import de.daldaro.core.shared.forms.inspection.InspectionFormAICallbacks
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import kotlinx.coroutines.flow.first

/**
 * Implements the callbacks to be executed once the user submits or discards
 * the created form.
 */
internal class HandsfreeFormAiCallbacks(
    private val manager: InspectionHandsfreeManager,
    private val result: InspectionHandsfreeManager.Result,
) : InspectionFormAICallbacks {
    override suspend fun onDiscard(forms: List<InspectionForm>) {
        // first() takes only the next value of the context flow; a null value throws
        // IllegalStateException before any analytics are logged.
        val context = manager.context.first() ?: error("result context not set")
        manager.userAnalytics.logHandsfreeDiscardAnalytics(forms, context.inspectionItemId)
        // The cast throws ClassCastException if this callback was built with a result other than
        // Success.
        manager.deleteResult((result as InspectionHandsfreeManager.Result.Success).id)
    }

    override suspend fun onSubmit(forms: List<InspectionForm>) {
        val context = manager.context.first() ?: error("result context not set")
        manager.userAnalytics.logHandsfreeSubmitAnalytics(forms, context.inspectionItemId)
        // No else branch is needed because the three ResultContext kinds cover every non-null
        // context, as the exhaustive when in ResultContextToFormConfig shows.
        when (context) {
            is InspectionHandsfreeManager.ResultContext.VehicleInspection ->
                manager.analytics.dumpVehicleInspectionItemData(
                    forms,
                    context.analyticsVehicleMetadata,
                    context.inspectionItemId,
                )
            is InspectionHandsfreeManager.ResultContext.DeviceInspection ->
                manager.analytics.dumpDeviceInspectionItemData(
                    forms,
                    context.analyticsDeviceMetadata,
                    context.inspectionItemId,
                )
            is InspectionHandsfreeManager.ResultContext.IndustryServiceInspection ->
                manager.analytics.dumpIndustryServicesInspectionItemData(
                    forms,
                    context.inspectionItemId,
                )
        }
        manager.onSubmit(forms)
        // Deletion happens only after manager.onSubmit returns, so if that call throws, the result
        // stays in the manager.
        manager.deleteResult((result as InspectionHandsfreeManager.Result.Success).id)
    }
}
