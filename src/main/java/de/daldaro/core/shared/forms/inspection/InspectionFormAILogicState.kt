/*
 * Builds an InspectionFormAI.State by choosing a use case from the form config and the use-case
 * context, then pairing it with the text, the filters and the instant converted to local time.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
internal fun InspectionFormAI.buildState(
    useCaseContext: InspectionFormAI.UseCaseContext,
    config: InspectionFormConfig,
    text: String,
    filters: Map<InspectionFormIdentifier, UserFormFilter>,
    instant: Instant,
) = when (config) {
    is InspectionFormConfig.MobilityInspection -> when (useCaseContext) {
        is InspectionFormAI.UseCaseContext.VehicleInspection -> {
            vehicleUseCase(config, text, useCaseContext, filters)
        }

        is InspectionFormAI.UseCaseContext.DeviceInspection -> deviceUseCase(
            config,
            text,
            useCaseContext,
            filters
        )

        // A mobility config combined with an industry-service context throws IllegalStateException
        // instead of producing a state.
        InspectionFormAI.UseCaseContext.IndustryServiceInspection -> error("Industry service use case not supported with mobility form config")
    }

    is InspectionFormConfig.IndustryServiceInspection -> {
        // Industry-service configs ignore the context, text and filters when choosing the use
        // case.
        industryServiceUseCase(config)
    }
}.let {
    // The local time uses the system default zone at call time, so one instant can give different
    // values in different zones.
    InspectionFormAI.State(
        text,
        it,
        filters,
        instant.toLocalDateTime(TimeZone.currentSystemDefault())
    )
}
