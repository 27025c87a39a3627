package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

/**
 * The filter flow is mutable and supplied by the caller, so the caller shares its state with this
 * class.
 */
class InspectionFormAI(
    private val text: Flow<String>,
    private val formConfig: Flow<InspectionFormConfig>,
    private val userFormFilters: MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>>,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
    /**
     * Text, form states, duplicates flag, use case and time are private, so outside code sees only
     * the flags, filters and validation messages.
     */
    data class OutputState(
        private val text: String,
        val isMatchingRunning: Boolean,
        val isFillingRunning: Boolean,
        val userFormFilters: List<Pair<InspectionFormIdentifier, UserFormFilter>>,
        private val formStates: List<InspectionFormState>,
        private val hasDuplicates: Boolean,
        val isSubmittable: Boolean,
        val validationErrorMessages: List<FormValidationMessage>,
        private val useCase: UseCase,
        private val now: LocalDateTime,
    ) {
        sealed class UseCase {
            /**
             * Being sealed, its implementations are confined to this module and package, so a when
             * over it can be exhaustive without an else branch.
             */
            sealed interface MobilityInspectionUseCase {
                val relevantCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>
                /**
                 * Null is a separate state from an empty map, so readers must handle both cases
                 * and must not treat one as the other.
                 */
                val relevantCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?
                val isMileageUnitEnabled: Boolean
            }

            data class IndustryServiceInspection(
                val formConfig: InspectionFormConfig.IndustryServiceInspection,
            ) : UseCase()

            data class MobilityInspection(
                val formConfig: MobilityInspectionFormConfig,
                val inner: MobilityInspectionUseCase,
            ) : UseCase() {
                /**
                 * This implements MobilityInspectionUseCase, not UseCase, so it can only appear as
                 * the inner value of a MobilityInspection.
                 */
                data class DeviceInspection(
                    override val relevantCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>,
                    override val relevantCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?,
                    val isNoticeEnabled: Boolean,
                    val isNoteEnabled: Boolean,
                    val deviceMetadata: DeviceMetadata,
                    override val isMileageUnitEnabled: Boolean,
                ) : MobilityInspectionUseCase
            }
        }
    }
}
