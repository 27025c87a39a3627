package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.notExcludedOrIncluded
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.util.UpdateCache
import kotlinx.coroutines.flow.MutableStateFlow

class InspectionFormAI : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
    private val userFormFilters = MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>>(mapOf())

    /**
     * Builds the output from matched forms only. Validity and messages are derived from those
     * forms and the use case config.
     */
    private fun makeOutputState(consistentResult: FormAI.ConsistentResult<State>): OutputState {
        // One form id can hold several instances, so results are flattened into a single list.
        val forms = consistentResult.forms.flatMap { (formId, formState) ->
            formState.mapIndexedNotNull { formInstance, editorState ->
                val instanceState = editorState.state
                val editorFormState = when (instanceState) {
                    is FormState.Match -> {
                        val form = when (val useCase = consistentResult.externalState.useCase) {
                            is State.UseCase.VehicleInspection -> vehicleInspectionForm(
                                formId = formId,
                                instanceState = instanceState,
                                useCase = useCase,
                                state = consistentResult,
                            )
                            is State.UseCase.IndustryServiceInspection -> industryServiceInspectionForm(
                                formId = formId,
                                instanceState = instanceState,
                                useCase = useCase,
                            )
                            is State.UseCase.DeviceInspection -> deviceInspectionForm(
                                formId = formId,
                                instanceState = instanceState,
                                useCase = useCase,
                                state = consistentResult,
                            )
                        }
                        // Each form is validated against the config of the current use case.
                        InspectionFormState(
                            form,
                            form.validate(consistentResult.externalState.useCase.formConfig),
                            instanceState.isFilling,
                            formInstance,
                            instanceState.focusPoint,
                        )
                    }
                    // Excluded and suggested instances yield no output form. formInstance keeps
                    // the index from the full instance list, so emitted indices can have gaps.
                    FormState.Exclude, is FormState.Suggestion -> null
                }
                editorFormState
            }
        }

        val useCase = when (consistentResult.externalState.useCase) {
            is State.UseCase.VehicleInspection -> {
                // The config of the use case has to be a vehicle inspection config
                val formConfig = (consistentResult.externalState.useCase as State.UseCase.VehicleInspection).formConfig.config
                // A use case whose config is not a vehicle config fails here with
                // IllegalStateException.
                val config = formConfig as? VehicleInspectionFormConfig
                    ?: error("Expected type ${VehicleInspectionFormConfig::class.simpleName} but was $formConfig")
                val defects = config.getEnabledAndFilteredVehicleInspectionCatalogDefects()
                    .filterValues {
                        when {
                            // Without a vehicle category every defect is kept. With one, only
                            // defects listing that category remain.
                            config.vehicleCategory != null ->
                                it.vehicleCategories
                                    .contains(config.vehicleCategory)
                            else ->
                                true
                        }
                    }
                // The notice catalog may be null. It then stays null rather than becoming an empty
                // map.
                val notices = config.getEnabledAndFilteredVehicleInspectionCatalogNotices()
                    ?.filterValues {
                        when {
                            config.vehicleCategory != null ->
                                it.vehicleCategories
                                    .contains(config.vehicleCategory)
                            else ->
                                true
                        }
                    }
                // tmp is null unless the TMP catalog is enabled.
                val tmp = config.enabledDefectCatalogs.takeIf {
                    VehicleInspectionFormConfig.DefectCatalog.TMP in it
                }?.let { config.defectCatalogConfig.defectsTMP }
                // Adding notices is allowed exactly when a notice catalog is configured.
                val allowAddNotices = config.noticeCatalogConfig != null
                OutputState.UseCase.MobilityInspection(
                    config,
                    OutputState.UseCase.MobilityInspection.VehicleInspection(
                        defects,
                        notices,
                        tmp,
                        allowAddNotices,
                        config.note.enabled,
                        config.tireData,
                        (consistentResult.externalState.useCase as State.UseCase.VehicleInspection).vehicleMetadata,
                        hasDuplicateAxles(
                            forms.map { it.value }
                                .filterIsInstance<InspectionForm.MobilityInspection>()
                                .map { it.form }
                        ),
                        ((consistentResult.externalState.useCase as State.UseCase.VehicleInspection).formConfig.config as VehicleInspectionFormConfig)
                            .mileage.isMileageUnitEnabled,
                    ),
                )
            }
            is State.UseCase.IndustryServiceInspection -> OutputState.UseCase.IndustryServiceInspection(
                (consistentResult.externalState.useCase as State.UseCase.IndustryServiceInspection).formConfig,
            )
            is State.UseCase.DeviceInspection -> {
                // The config of the use case has to be a device inspection config
                val formConfig = (consistentResult.externalState.useCase as State.UseCase.DeviceInspection).formConfig.config
                // A use case whose config is not a device config fails here with
                // IllegalStateException.
                val config = formConfig as? DeviceInspectionFormConfig
                    ?: error("Expected type ${DeviceInspectionFormConfig::class.simpleName} but was $formConfig")
                val defects = config.getEnabledAndFilteredVehicleInspectionCatalogDefects()
                    .filterValues {
                        // A defect is kept only if it shares at least one category with the
                        // device. A device with no categories therefore keeps no defects.
                        !it.vehicleCategories.intersect((consistentResult.externalState.useCase as State.UseCase.DeviceInspection).deviceMetadata.vehicleCategories)
                            .isEmpty()
                    }
                val notices = config.getEnabledAndFilteredVehicleInspectionCatalogNotices()
                    ?.filterValues {
                        !it.vehicleCategories.intersect((consistentResult.externalState.useCase as State.UseCase.DeviceInspection).deviceMetadata.vehicleCategories)
                            .isEmpty()
                    }
                val allowAddNotices = config.noticeCatalogConfig != null
                OutputState.UseCase.MobilityInspection(
                    config,
                    OutputState.UseCase.MobilityInspection.DeviceInspection(
                        defects,
                        notices,
                        allowAddNotices,
                        config.note.enabled,
                        (consistentResult.externalState.useCase as State.UseCase.DeviceInspection).deviceMetadata,
                        config.mileage.isMileageUnitEnabled,
                    ),
                )
            }
        }

        // True when two forms share the same unique key
        val isUpdateDebounceRunning = forms.mapNotNull { it.value.uniqueKey }
            .let { it.size != it.distinct().size }
        // Updates are never active when there are no matched forms, or when two forms share a
        // unique key.
        val isUpdateActiveOrRunning = forms.isNotEmpty() && !isUpdateDebounceRunning
        // Valid only if updates are active, every form validates, and, for vehicle inspections
        // only, no axle appears twice. Device and industry service inspections are never blocked
        // by axles.
        val isUpdateValid = isUpdateActiveOrRunning && forms.all { it.formValidation.isValid } &&
            !(useCase is OutputState.UseCase.MobilityInspection &&
                useCase.inner is OutputState.UseCase.MobilityInspection.VehicleInspection &&
                (useCase.inner as OutputState.UseCase.MobilityInspection.VehicleInspection).hasDuplicateAxles)

        return OutputState(
            consistentResult.text,
            consistentResult.isMatchingRunning,
            consistentResult.isFillingRunning,
            consistentResult.externalState.userFormFilters.toList(),
            forms,
            isUpdateDebounceRunning,
            isUpdateValid,
            toMessages(forms.map { it.formValidation }) +
                when (useCase) {
                    is OutputState.UseCase.MobilityInspection -> {
                        // The duplicate-axle message is attached to the tire axle form type, with
                        // hasDuplicateAxles as its condition.
                        when (useCase.inner) {
                            is OutputState.UseCase.MobilityInspection.VehicleInspection -> listOf(
                                FormValidationMessage.MobilityInspection(
                                    MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE,
                                    messages {
                                        message(
                                            (useCase.inner as OutputState.UseCase.MobilityInspection.VehicleInspection).hasDuplicateAxles,
                                            "Bitte entferne doppelte Achsen.",
                                        )
                                    },
                                ),
                            )
                            is OutputState.UseCase.MobilityInspection.DeviceInspection -> emptyList()
                        }
                    }
                    is OutputState.UseCase.IndustryServiceInspection -> emptyList()
                },
            useCase,
            consistentResult.externalState.now,
        )
    }

    companion object {

        /**
         * Only an active state can report matching as running.
         */
        private fun FormAiState<OutputState>.isMatchingRunning(): Boolean {
            return when (this) {
                is FormAiState.Active -> state.isMatchingRunning
                is FormAiState.Inactive.Error -> false
                is FormAiState.Inactive.Idle -> false
            }
        }

        /**
         * While matching runs, the cached state is kept. When matching has stopped, and when idle,
         * the cache is cleared. An error is stored so it survives.
         */
        private fun FormAiState<OutputState>.toUpdateCache(): UpdateCache<FormAiState<OutputState>> =
            when (this) {
                is FormAiState.Active -> if (state.isMatchingRunning) {
                    UpdateCache.Keep()
                } else {
                    UpdateCache.Clear()
                }

                is FormAiState.Inactive.Idle -> UpdateCache.Clear()
                is FormAiState.Inactive.Error -> UpdateCache.Set(this)
            }
    }

    private fun shouldMatchNote(
        formConfig: InspectionFormConfig.MobilityInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        isNoteSpeech: Boolean,
    ): Boolean {
        // The note filter is looked up under the single Note identifier.
        val userNoteFilter = userFormFilters[InspectionFormIdentifier.MobilityInspection.Note]
        // A disabled note never matches, whatever the user filter or speech detection says.
        return formConfig.config.note.enabled &&
            notExcludedOrIncluded(isNoteSpeech, userNoteFilter)
    }

    private fun shouldMatchNotice(
        formConfig: InspectionFormConfig.MobilityInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        text: String,
        isNoteSpeech: Boolean,
    ): Boolean {
        val noticeFilters = userFormFilters.filterKeys {
            it is InspectionFormIdentifier.MobilityInspection.Notice
        }
        // Any INCLUDE on any notice index wins over every exclude. EXCLUDE counts only when set on
        // Notice(0); excludes on other indices leave the filter null.
        val userNoticeFilter = when {
            noticeFilters.isNotEmpty() && noticeFilters.values.any { it == UserFormFilter.INCLUDE } ->
                UserFormFilter.INCLUDE
            noticeFilters.isNotEmpty() && noticeFilters.entries.any { (key, value) ->
                value == UserFormFilter.EXCLUDE && key == InspectionFormIdentifier.MobilityInspection.Notice(0)
            } ->
                UserFormFilter.EXCLUDE

            else -> null
        }

        // Text that counts as note speech is never also treated as notice speech.
        val detectedNoticeSpeech = !isNoteSpeech && isNoticeSpeech(text)
        // Without a notice catalog, notices never match.
        return formConfig.config.noticeCatalogConfig != null &&
            notExcludedOrIncluded(detectedNoticeSpeech, userNoticeFilter)
    }

    private fun mileageForm(
        slots: Map<SlotId, SlotState>,
        isMileageUnitEnabled: Boolean,
    ) = MobilityInspectionForm.MileageValue(
        slots.getNumberOrNull(MobilityInspectionFormSlotID.mileageAmount)?.toInt(),
        if (isMileageUnitEnabled) {
            // The unit slot is read only when units are enabled. Otherwise the unit is null even
            // if the slot holds a value.
            val mileageUnitString = slots.getSingleDictionaryOrNull(MobilityInspectionFormSlotID.mileageUnit)
            mileageUnitString?.let {
                try {
                    // valueOf needs the exact enum constant name. Any other string fails with
                    // IllegalStateException. An empty slot gives a null unit.
                    MobilityInspectionForm.MileageValue.MileageUnit.valueOf(it)
                } catch (e: Exception) {
                    error("Unknown mileage unit $it")
                }
            }
        } else {
            null
        },
    )
}
