package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getBooleanOrNull
import de.daldaro.core.shared.forms.getHugeDictionaryAlternatives
import de.daldaro.core.shared.forms.getHugeDictionaryOrNull
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.getSingleDictionary
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.DefectValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.NoteValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.NoticeValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.TireDataAxleValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.session.FormSessionContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InspectionFormAI(
    private val formSessionContext: FormSessionContext,
    private val callbacks: InspectionFormAICallbacks,
    private val userFormFilters: MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>>,
    override val outputState: StateFlow<FormAiState<OutputState>>,
    private val submitMutex: Mutex,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
    /**
     * Builds the mobility inspection form for one matched instance from its slots. Throws if the
     * use case config is not a VehicleInspectionFormConfig or the form ID is unknown.
     */
    private fun vehicleInspectionForm(
        formId: de.daldaro.core.shared.forms.FormId,
        instanceState: FormState.Match,
        useCase: State.UseCase.VehicleInspection,
        state: FormAI.ConsistentResult<State>,
    ): InspectionForm.MobilityInspection? {
        // cast
        val mobilityInspectionFormConfig =
            useCase.formConfig.config as? VehicleInspectionFormConfig
                ?: error(
                    "Expected type ${VehicleInspectionFormConfig::class.simpleName} but was ${useCase.formConfig.config}",
                )
        // The form ID picks which value type is built from the slots. Any ID not listed here
        // throws instead of yielding a partial form.
        val form: MobilityInspectionForm = when (formId) {
            FormId.MobilityInspection.defect -> {
                // get slots used in the further processing
                val slots = instanceState.slots
                val defectScores = slots.getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.defect)
                val defects =
                    defectScores?.map { (k, v) ->
                        DefectValue.ScoredDefect(k, mobilityInspectionFormConfig.getVehicleInspectionCatalogDefect(k), v)
                    }
                val defect = slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.defect)
                // TMP defects resolve against defectsTMP, not the normal catalog. A TMP defect
                // with no defectsTMP configured fails with an error.
                val details: DefectValue.Details = if (defect != null && mobilityInspectionFormConfig.isDefectTMP(defect)) { // TMP
                    DefectValue.Details.TMP(
                        catalogDefect =
                        (
                            mobilityInspectionFormConfig.defectCatalogConfig.defectsTMP
                                ?: error("tmp defects not set")
                            ).getValue(defect),
                        compliance = slots.getSingleDictionaryOrNull(MobilityInspectionFormSlotID.compliance)?.toInt(),
                        operability = slots.getSingleDictionaryOrNull(MobilityInspectionFormSlotID.operability)?.toInt(),
                    )
                } else { // not TMP
                    val catalogDefect =
                        if (defect == null) {
                            null
                        } else {
                            // getValue throws if the spoken defect key is missing from the
                            // catalog, so slot values and catalog keys must stay in sync.
                            mobilityInspectionFormConfig.defectCatalogConfig.defects.getValue(defect)
                        }
                    DefectValue.Details.Normal(catalogDefect)
                }
                val isValid =
                    when (details) {
                        is DefectValue.Details.Normal -> {
                            // A free-text description is only collected for catalog entries
                            // flagged isFreeText. With no defect spoken this stays false.
                            details.catalogDefect?.isFreeText ?: false
                        }

                        is DefectValue.Details.TMP -> {
                            details.catalogDefect?.isFreeText ?: false
                        }
                    }
                // The wasFixedImmediately slot is only read when the catalog entry supports it.
                // Otherwise the value is forced to false whatever the slot holds.
                val wasFixedImmediately =
                    when (details) {
                        is DefectValue.Details.Normal -> {
                            details.catalogDefect?.supportsCanBeFixedImmediately ?: false
                        }

                        is DefectValue.Details.TMP -> {
                            details.catalogDefect?.supportsCanBeFixedImmediately ?: false
                        }
                    }.let { canBeDirectlyFixed ->
                        if (canBeDirectlyFixed) {
                            slots.getBoolean(MobilityInspectionFormSlotID.wasFixedImmediately)
                        } else {
                            false
                        }
                    }
                DefectValue(
                    defectScores = defects,
                    defect = defect,
                    wasFixedImmediately = wasFixedImmediately,
                    fixedAt =
                    if (wasFixedImmediately) {
                        // fixedAt is only read for defects fixed immediately, so it stays null
                        // whenever wasFixedImmediately is false.
                        slots.getLocalDateTime(MobilityInspectionFormSlotID.fixedAt)
                    } else {
                        null
                    },
                    freeTextDescription =
                    if (isValid) {
                        // An empty string marks a free-text entry with nothing dictated yet. Null
                        // means the entry takes no free text at all.
                        slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                    } else {
                        null
                    },
                    documentedAt = slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
                    details = details,
                )
            }

            FormId.MobilityInspection.notice -> {
                val config =
                    useCase.formConfig.config as VehicleInspectionFormConfig
                // The notice catalog is optional in the config. Notice forms fail outright when it
                // is absent.
                val noticeCatalogConfig = config.noticeCatalogConfig ?: error("notice catalog config not set")
                // get slots used in the further processing
                val slots = instanceState.slots
                // Each scored alternative must exist in the notice catalog, or the getValue below
                // throws.
                val noticeScores = slots.getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.notice)
                val notices =
                    noticeScores?.map { (k, v) ->
                        NoticeValue.ScoredNotice(
                            identifier = k,
                            noticeCatEl = noticeCatalogConfig.notices.getValue(k),
                            score = v,
                        )
                    }
                val notice = slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.notice)
                // Without a spoken notice, noticeCatEl is null and isValid falls back to false.
                val noticeCatEl = notice?.let { noticeCatalogConfig.notices.getValue(it) }
                val isValid =
                    noticeCatEl?.isFreeText ?: false
                NoticeValue(
                    noticeScores = notices,
                    notice = notice,
                    noticeCatEl = noticeCatEl,
                    freeTextDescription =
                    if (isValid) {
                        // As with defects, an empty string means free text is expected but not yet
                        // given.
                        slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                    } else {
                        null
                    },
                    documentedAt = slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
                )
            }

            FormId.MobilityInspection.tireDataAxle -> {
                TireDataAxleValue(
                    tireAxle =
                    instanceState.slots.getSingleDictionary(
                        MobilityInspectionFormSlotID.axle,
                    ),
                    tireWidth = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.tireWidth,
                    ),
                    tireHeightPercentage = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.tireHeightPercentage,
                    ),
                    tireBuildType = instanceState.slots.getSingleDictionaryOrNull(
                        MobilityInspectionFormSlotID.tireBuildType,
                    ) ?: "R",
                    rimDiameterInInches = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.rimDiameter,
                    ),
                    isCommercial =
                    when (
                        instanceState.slots.getSingleDictionaryOrNull(
                            MobilityInspectionFormSlotID.isCommercial,
                        )
                    ) {
                        "C" -> true
                        // A missing slot means not commercial. Any value other than "C" yields
                        // null, meaning unknown, rather than false.
                        null -> false
                        else -> null
                    },
                    loadIndex = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.loadIndex,
                    ),
                    doubleTireLoadIndex =
                    instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.doubleTireLoadIndex,
                    ),
                    speedClass =
                    instanceState.slots.getSingleDictionaryOrNull(
                        MobilityInspectionFormSlotID.speedIndex,
                    ),
                    isMudAndSnowTire =
                    instanceState.slots.getBooleanOrNull(
                        MobilityInspectionFormSlotID.isMudAndSnowTire,
                    ) ?: false,
                )
            }

            FormId.MobilityInspection.mileage -> {
                // The mileage form only handles the unit when the config enables it.
                mileageForm(
                    instanceState.slots,
                    mobilityInspectionFormConfig.mileage.isMileageUnitEnabled,
                )
            }

            FormId.MobilityInspection.note -> {
                NoteValue(
                    note = instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.noteText),
                    documentedAt = instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
                )
            }

            else -> {
                error("Unknown form formId: $formId")
            }
        }
        return InspectionForm.MobilityInspection(form)
    }

    private fun vehicleUseCase(
        formConfig: InspectionFormConfig.MobilityInspection,
        text: String,
        useCaseContext: UseCaseContext.VehicleInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
    ): State.UseCase.VehicleInspection {
        // Note detection runs once and feeds both the note and notice decisions, so the two stay
        // consistent for the same text.
        val isNoteSpeech = isNoteSpeech(text)
        val matchingNote = shouldMatchNote(formConfig, userFormFilters, isNoteSpeech)
        val matchingNotice =
            shouldMatchNotice(formConfig, userFormFilters, text, isNoteSpeech)
        return State.UseCase.VehicleInspection(
            formConfig,
            useCaseContext.vehicleMetadata,
            matchingNotice,
            matchingNote,
        )
    }

    /**
     * Discard holds submitMutex, so it cannot interleave with another holder of the same lock.
     */
    override suspend fun discard() =
        submitMutex.withLock {
            // The state is captured before data collection is finished, so the callback gets the
            // form states as they were at discard time.
            val state = outputState.first().getOrThrow()
            finishDataCollection(true)
            val formResults =
                state.formStates
                    .map { it.value }
            callbacks.onDiscard(
                formResults,
            )
            // The session is cleared last, after the callback has received the discarded results.
            formSessionContext.clearFormSession()
        }

}
