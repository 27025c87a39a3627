package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

class InspectionFormAI(
    private val text: Flow<String>,
    private val formConfig: Flow<InspectionFormConfig>,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {

    /**
     * Filters are kept per form identifier and start empty, so every form is unfiltered until a
     * filter is set.
     */
    private val userFormFilters = MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>>(emptyMap())

    data class State(
        val text: String,
        val useCase: UseCase,
        val userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        val now: LocalDateTime,
    ) {

        sealed class UseCase {
            abstract val formConfig: InspectionFormConfig

            /**
             * Builds a new form config from the current flags and catalog settings on each call.
             */
            abstract fun internalFormConfig(): FormConfig

            data class DeviceInspection(
                val deviceMetadata: DeviceMetadata,
                override val formConfig: InspectionFormConfig.MobilityInspection,
                val shouldMatchNotice: Boolean,
                val shouldMatchNote: Boolean,
            ) : UseCase() {

                // Matches the note form, else the notice form when a notice catalog is configured,
                // else the defect and mileage forms.
                override fun internalFormConfig(): FormConfig {
                    val form = buildMap {
                        // Branches run in order and exactly one fills the map. With both flags
                        // set, only the note form is matched.
                        when {
                            shouldMatchNote -> put(
                                FormId.MobilityInspection.note,
                                FormPresets.MobilityInspection.note,
                            )

                            // The assertion below depends on this null check. If notices are
                            // requested but no notice catalog is configured, the defect and
                            // mileage forms are matched instead.
                            shouldMatchNotice && formConfig.config.noticeCatalogConfig != null -> {
                                val subsets = formConfig.config.noticeCatalogToSubsets()
                                put(
                                    FormId.MobilityInspection.notice,
                                    FormPresets.MobilityInspection.notice(
                                        formConfig.config.noticeCatalogConfig!!.similarityOptionsName,
                                        subsets,
                                    ),
                                )
                            }

                            else -> {
                                // Only the defect catalog is turned into subsets on this path. The
                                // notice catalog is used only when notices are matched.
                                val subsets = formConfig.config.defectCatalogsToSubsets()
                                put(
                                    FormId.MobilityInspection.defect,
                                    FormPresets.MobilityInspection.defect(
                                        formConfig.config.defectCatalogConfig.similarityOptionsName,
                                        subsets,
                                    ),
                                )
                                put(
                                    FormId.MobilityInspection.mileage,
                                    FormPresets.MobilityInspection.mileage(
                                        formConfig.config.mileage.isMileageUnitEnabled,
                                    ),
                                )
                            }
                        }
                    }
                    // buildMap keeps insertion order, so the defect form comes before the mileage
                    // form in the resulting config.
                    return form.let(::FormConfig)
                }
            }
        }

    }
    class OutputState {
        sealed class UseCase {
            sealed interface MobilityInspectionUseCase {
                val relevantCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>
                /**
                 * Notices may be absent (null), while defects are always present.
                 */
                val relevantCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?
                val isMileageUnitEnabled: Boolean
            }

            /**
             * VehicleInspection is nested here and implements MobilityInspectionUseCase, but it is
             * not itself a subtype of UseCase.
             */
            class MobilityInspection : UseCase() {
                data class VehicleInspection(
                    override val relevantCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>,
                    override val relevantCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?,
                    val relevantCatalogTmpDefects: Map<String, VehicleInspectionDefectCatalog.TMPDefect>?,
                    val isNoticeEnabled: Boolean,
                    val isNoteEnabled: Boolean,
                    val tireDataFormConfig: VehicleInspectionFormConfig.TireData,
                    val vehicleMetadata: VehicleMetadata,
                    val hasDuplicateAxles: Boolean,
                    override val isMileageUnitEnabled: Boolean,
                ) : MobilityInspectionUseCase
            }
        }
    }

}
