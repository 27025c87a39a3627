package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import kotlinx.coroutines.flow.Flow
import unnamed.noImplWithContext

class InspectionFormAI(
        private val formConfig: Flow<InspectionFormConfig>
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {

    class State {

        /**
         * Each use case pairs its inspection config with the rules for turning it into the
         * internal FormConfig.
         */
        sealed class UseCase {
            abstract val formConfig: InspectionFormConfig

            abstract fun internalFormConfig(): FormConfig?

            data class IndustryServiceInspection(override val formConfig: InspectionFormConfig.IndustryServiceInspection) : UseCase() {
                // Both elevator forms are repeatable, so several defects or notices can be
                // recorded in one inspection. Defect and notice lookups each return at most 10
                // catalog candidates.
                override fun internalFormConfig(): FormConfig? {
                    // The when covers every config variant and is used as the return value, so a
                    // new variant will not compile until it is handled here.
                    return when (val config = formConfig.config) {
                        is IndustryServiceInspectionFormConfig.Elevator -> FormConfig(
                                mapOf(
                                        FormId.ElevatorInspection.defect to FormConfig.Form(
                                                "Mangel",
                                                mapOf(
                                                        IndustryServiceDefectFormSlotID.defect to FormConfig.Form.Slot.HugeDictionary(
                                                                "Mangel",
                                                                SimilarityFillingStrategy,
                                                                config.defectCatalog.similarityOptionsName,
                                                                maxCandidates = 10
                                                        ),
                                                        IndustryServiceDefectFormSlotID.freeTextDescription to FormConfig.Form.Slot.Text(
                                                                "Freitext Beschreibung",
                                                                QAFillingStrategy
                                                        ),
                                                        IndustryServiceDefectFormSlotID.wasFixedImmediately to FormConfig.Form.Slot.Boolean(
                                                                "Sofort behoben",
                                                                SimilarityFillingStrategy
                                                        ),
                                                        IndustryServiceDefectFormSlotID.severity to FormConfig.Form.Slot.Dictionary(
                                                                "Einstufung",
                                                                SimilarityFillingStrategy,
                                                                IndustryServiceDefectFormSlotID.Severity.entries.associate { it.name to it.prompt() }
                                                        )
                                                ),
                                                isRepeatable = true
                                        ),
                                        FormId.ElevatorInspection.notice to FormConfig.Form(
                                                "Hinweis",
                                                mapOf(
                                                        IndustryServiceDefectFormSlotID.notice to FormConfig.Form.Slot.HugeDictionary(
                                                                "Name",
                                                                SimilarityFillingStrategy,
                                                                config.noticeCatalog.similarityOptionsName,
                                                                maxCandidates = 10
                                                        ),
                                                ),
                                                isRepeatable = true
                                        )
                                )
                        )

                        IndustryServiceInspectionFormConfig.Generic -> {
                            noImplWithContext("not supported")
                        }
                    }
                }
            }

            /**
             * shouldMatchNotice and shouldMatchNote are state rather than configuration. Since
             * this is a data class, toggling them by copy changes which forms internalFormConfig
             * builds.
             */
            data class VehicleInspection(
                    override val formConfig: InspectionFormConfig.MobilityInspection,
                    val vehicleMetadata: VehicleMetadata,
                    // state
                    val shouldMatchNotice: Boolean,
                    // state
                    val shouldMatchNote: Boolean
            ) : UseCase() {

                override fun internalFormConfig(): FormConfig? {
                    val forms = buildMap {
                        // Exactly one branch runs. shouldMatchNote wins over shouldMatchNotice, so
                        // with both set only the note form is offered. The notice form needs a
                        // configured notice catalog; otherwise this falls through to the default
                        // defect, mileage and tire forms.
                        if (shouldMatchNote) {
                            put(FormId.MobilityInspection.note, FormPresets.MobilityInspection.note)
                        } else if (shouldMatchNotice && formConfig.config.noticeCatalogConfig != null) {
                            // noticeCatalogConfig is non-null here because the branch condition
                            // checked it, which is what the !! below relies on.
                            val noticeCatalogs =
                                    formConfig.config.noticeCatalogToSubsets()
                            put(
                                    FormId.MobilityInspection.notice,
                                    FormPresets.MobilityInspection.notice(
                                            similarityOptionsName = formConfig.config.noticeCatalogConfig!!.similarityOptionsName,
                                            similarityOptionsSubsets = noticeCatalogs
                                    )
                            )
                        } else {
                            val defectCatalogs =
                                    formConfig.config.defectCatalogsToSubsets()
                            put(
                                    FormId.MobilityInspection.defect,
                                    FormPresets.MobilityInspection.defect(
                                            similarityOptionsName = formConfig.config.defectCatalogConfig.similarityOptionsName,
                                            similarityOptionsSubsets = defectCatalogs
                                    )
                            )
                            // Whether the mileage form uses a unit is decided by the config's
                            // isMileageUnitEnabled flag.
                            put(
                                    FormId.MobilityInspection.mileage,
                                    FormPresets.MobilityInspection.mileage(formConfig.config.mileage.isMileageUnitEnabled)
                            )
                            put(
                                    FormId.MobilityInspection.tireDataAxle,
                                    FormPresets.MobilityInspection.tireDataAxle(
                                            tireDataAxleAllowedSubsets = formConfig.config.let { config ->
                                                // tire data per axle is only available for vehicle inspection configs
                                                if (config !is VehicleInspectionFormConfig) {
                                                    // Throws IllegalStateException, so building the
                                                    // default form set fails for any mobility config
                                                    // that is not a VehicleInspectionFormConfig, even
                                                    // though the defect and mileage forms would not need
                                                    // it.
                                                    error("Expected type ${VehicleInspectionFormConfig::class.simpleName} but was $config")
                                                }
                                                // The smart cast after the check makes the let
                                                // return VehicleInspectionFormConfig, the type the
                                                // tire preset expects.
                                                config
                                            }
                                    )
                            )
                        }
                    }

                    // Note and notice modes yield a single form and the default mode yields three,
                    // so callers see only the forms valid for the current flags.
                    return FormConfig(forms)
                }
            }
        }
    }

    /**
     * Unlike State.UseCase, a context carries only metadata and none of the matching flags.
     */
    sealed class UseCaseContext {
        data class VehicleInspection(val vehicleMetadata: VehicleMetadata) : UseCaseContext()
        data object IndustryServiceInspection : UseCaseContext()

        data class DeviceInspection(val deviceMetadata: DeviceMetadata) : UseCaseContext()
    }

}
