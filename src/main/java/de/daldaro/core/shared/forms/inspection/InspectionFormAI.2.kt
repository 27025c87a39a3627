package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getHugeDictionaryAlternatives
import de.daldaro.core.shared.forms.getHugeDictionaryOrNull
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.MutableStateFlow

class InspectionFormAI(
    private val modelManager: ModelManager,
    private val createFormEntry: suspend  (FormEntryDataV2) -> Unit,
    private val userFormFilters: MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>>,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {

    private val formAI: FormAIImpl<State>

    private fun applyCustomFormFiltersVehicle(
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        useCase: State.UseCase.VehicleInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // Notice and note are first forced to a single Match or Exclude from the use-case flags.
        // User filters run after this, so they can override that decision.
        var result = formMatchingResults
            .filterForm(FormId.MobilityInspection.notice) {
                it.setSingle(
                    if (useCase.shouldMatchNotice) FormMatchingResult.Result.Match(defaultFocusPoint)
                    else FormMatchingResult.Result.Exclude
                )
            }
            .filterForm(FormId.MobilityInspection.note) {
                it.setSingle(
                    if (useCase.shouldMatchNote) FormMatchingResult.Result.Match(defaultFocusPoint)
                    else FormMatchingResult.Result.Exclude
                )
            }
        // User filters apply in map iteration order, each narrowing the previous result.
        // IndustryServiceInspection filters have no effect on a vehicle inspection.
        for ((identifier, filter) in userFormFilters) {
            when (identifier) {
                is InspectionFormIdentifier.MobilityInspection -> when (identifier) {
                    is InspectionFormIdentifier.MobilityInspection.Defect ->
                        result = result.filterForm(FormId.MobilityInspection.defect) {
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.Notice ->
                        result = result.filterForm(FormId.MobilityInspection.notice) {
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.TireDataAxle ->
                        result = result.filterForm(FormId.MobilityInspection.tireDataAxle) {
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.Mileage ->
                        result = result.filterForm(FormId.MobilityInspection.mileage) {
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.Note ->
                        result = result.filterForm(FormId.MobilityInspection.note) {
                            // The note filter always targets index 0, whatever the identifier
                            // carries.
                            it.applyUserFormFilter(filter, 0, defaultFocusPoint)
                        }
                }

                is InspectionFormIdentifier.IndustryServiceInspection -> {}
            }
        }
        return result
    }

    // Removes the spoken "notiz" keyword from the text.
    private fun String.asNote(): String =
        removePrefix("notiz ").removePrefix(" notiz").trim()

    private fun deviceInspectionForm(
        formId: de.daldaro.core.shared.forms.FormId,
        instanceState: FormState.Match,
        useCase: State.UseCase.DeviceInspection,
        state: FormAI.ConsistentResult<State>,
    ): InspectionForm.MobilityInspection {
        val config = useCase.formConfig.config
        // Every form below reads catalogs from this config, so any other config type fails here
        // with an error.
        if (config !is DeviceInspectionFormConfig) {
            error("Expected type ${DeviceInspectionFormConfig::class.simpleName} but was $config")
        }
        val form: MobilityInspectionForm = when (formId) {
            FormId.MobilityInspection.defect -> {
                // This stays null when the slot gives no alternatives. A key that is missing from
                // the catalog makes the mapping fail.
                val alternatives = instanceState.slots
                    .getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.defect)
                    ?.map { (key, score) ->
                        MobilityInspectionForm.DefectValue.ScoredDefect(
                            key,
                            getVehicleInspectionCatalogDefect(config, key),
                            score,
                        )
                    }
                val defectKey = instanceState.slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.defect)
                // getValue throws if the chosen key is absent from the defect catalog. With no key
                // chosen, catalogDefect is null.
                val details = MobilityInspectionForm.DefectValue.Details.Normal(
                    defectKey?.let { config.defectCatalogConfig.defects.getValue(it) }
                )
                // With no catalog defect, the defect is never treated as free text.
                val isFreeText = details.catalogDefect?.isFreeText ?: false
                // The slot is only read when the catalog defect supports immediate fixing.
                // Otherwise the value is false even if the slot was filled.
                val wasFixedImmediately =
                    if (details.catalogDefect != null && details.catalogDefect.supportsCanBeFixedImmediately) {
                        instanceState.slots.getBoolean(MobilityInspectionFormSlotID.wasFixedImmediately)
                    } else {
                        false
                    }
                // fixedAt is only read for an immediately fixed defect and is null otherwise.
                val fixedAt = if (wasFixedImmediately) {
                    instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.fixedAt)
                } else {
                    null
                }
                // For a free-text defect with no spoken text, this is "" rather than null. Null
                // here means the defect is not free text.
                val freeTextDescription = if (isFreeText) {
                    instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                } else {
                    null
                }
                val documentedAt = instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt)
                MobilityInspectionForm.DefectValue(
                    alternatives,
                    defectKey,
                    wasFixedImmediately,
                    fixedAt,
                    freeTextDescription,
                    documentedAt,
                    details,
                )
            }

            FormId.MobilityInspection.notice -> {
                // The notice catalog is optional in the config, but a notice form cannot be built
                // without it.
                val noticeCatalogConfig = (useCase.formConfig.config as DeviceInspectionFormConfig).noticeCatalogConfig
                    ?: error("notice catalog config not set")
                // A notice key missing from the catalog makes getValue throw, as for defects.
                val alternatives = instanceState.slots
                    .getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.notice)
                    ?.map { (key, score) ->
                        MobilityInspectionForm.NoticeValue.ScoredNotice(
                            key,
                            noticeCatalogConfig.notices.getValue(key),
                            score,
                        )
                    }
                val noticeKey = instanceState.slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.notice)
                val notice = noticeKey?.let { noticeCatalogConfig.notices.getValue(it) }
                val isFreeText = notice?.isFreeText ?: false
                // As with defects, "" marks a free-text notice with no text, and null marks a
                // notice that is not free text.
                val freeTextDescription = if (isFreeText) {
                    instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                } else {
                    null
                }
                val documentedAt = instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt)
                MobilityInspectionForm.NoticeValue(alternatives, noticeKey, notice, freeTextDescription, documentedAt)
            }

            // Whether a mileage unit is read depends on the device config.
            FormId.MobilityInspection.mileage ->
                mileageForm(instanceState.slots, config.mileage.isMileageUnitEnabled)

            FormId.MobilityInspection.note -> MobilityInspectionForm.NoteValue(
                instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.noteText),
                instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
            )

            else -> error("Unknown form formId: $formId")
        }
        return InspectionForm.MobilityInspection(form)
    }

    private fun deviceUseCase(
        formConfig: InspectionFormConfig.MobilityInspection,
        text: String,
        useCaseContext: UseCaseContext.DeviceInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
    ): State.UseCase.DeviceInspection {
        // Note detection runs once, and the same result feeds both the note and the notice
        // decisions.
        val isNoteSpeech = text.isNoteSpeech()

        val shouldMatchNote = shouldMatchNote(formConfig, userFormFilters, isNoteSpeech)
        val shouldMatchNotice = shouldMatchNotice(formConfig, userFormFilters, text, isNoteSpeech)
        // Both flags are fixed here and later drive the forced Match or Exclude in the filter
        // step.
        return State.UseCase.DeviceInspection(useCaseContext.deviceMetadata, formConfig, shouldMatchNotice, shouldMatchNote)
    }

    private suspend fun finishDataCollection(wasCanceled: Boolean) {
        // These model types are passed as the slot data to include in the stored entry.
        val slotDataId = listOf(
            DaldaroModelType.SIMILARITY,
            DaldaroModelType.QA,
            DaldaroModelType.TOPIC_CLASSIFICATION,
        )
        // A canceled session still produces and stores an entry. The wasCanceled flag is passed
        // through so the entry reflects that.
        val formEntry = formAI.getFormEntry(wasCanceled, modelManager, slotDataId)
        createFormEntry(formEntry)
    }
}
