package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.textprocessing.UnitConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class InspectionFormAI private constructor(
    private val formSessionContext: FormSessionContext,
    private val formConfig: Flow<InspectionFormConfig>,
    private val callbacks: InspectionFormAICallbacks,
    private val timeReference: MutableStateFlow<Instant>,
    private val userFormFilters: MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>>,
    private val formAI: FormAIImpl<State>,
    override val outputState: StateFlow<FormAiState<OutputState>>,
    private val submitMutex: Mutex,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {

    object FormPresets {
        object MobilityInspection {
            /**
             * The amount is a bare number with unit type NONE; the unit, when it is asked for at
             * all, is captured in its own slot.
             */
            fun mileage(isUnitSupported: Boolean): FormConfig.Form =
                FormConfig.Form(
                    formLabel = "Kilometerstand",
                    isInternalForm = true,
                    slots = buildMap {
                        val id = MobilityInspectionFormSlotID
                        put(
                            key = id.mileageAmount,
                            value = FormConfig.Form.Slot.Number(
                                promptLabel = "Kilometerstand",
                                fillingStrategy = QAFillingStrategy,
                                unitConfig = UnitConfig(UnitConfig.UnitType.NONE, null, null),
                            ),
                        )
                        // Without unit support the form has only the amount slot, so consumers
                        // must not expect mileageUnit to be present.
                        if (isUnitSupported) {
                            put(
                                key = id.mileageUnit,
                                value = FormConfig.Form.Slot.Dictionary(
                                    promptLabel = "Einheit",
                                    fillingStrategy = SimilarityFillingStrategy,
                                    options = mapOf(
                                        "KM" to "Kilometer",
                                        "MILES" to "Meilen",
                                        "OPERATING_HOURS" to "Betriebsstunden",
                                    ),
                                ),
                            )
                        }
                    },
                )

            /**
             * Axle, build type and speed index choices come from the vehicle form config, so the
             * available options vary with that config. The numeric tire fields carry no unit.
             */
            fun tireDataAxle(formConfig: VehicleInspectionFormConfig): FormConfig.Form =
                FormConfig.Form(
                    formLabel = "Reifenzulässigkeit",
                    isInternalForm = true,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            axle to FormConfig.Form.Slot.Dictionary(
                                promptLabel = "Achse",
                                fillingStrategy = SimilarityFillingStrategy,
                                options = formConfig.tireData.axleOptions,
                            ),
                            tireWidth to FormConfig.Form.Slot.Number(
                                promptLabel = "Reifenbreite",
                                fillingStrategy = QAFillingStrategy,
                                unitConfig = UnitConfig(UnitConfig.UnitType.NONE, null, null),
                            ),
                            tireHeightPercentage to FormConfig.Form.Slot.Number(
                                promptLabel = "Reifenhöhenverhältnis",
                                fillingStrategy = QAFillingStrategy,
                                unitConfig = UnitConfig(UnitConfig.UnitType.NONE, null, null),
                            ),
                            tireBuildType to FormConfig.Form.Slot.Dictionary(
                                promptLabel = "Reifenbauart",
                                fillingStrategy = QAFillingStrategy,
                                options = formConfig.tireData.tireBuildTypeOptions,
                            ),
                            rimDiameter to FormConfig.Form.Slot.Number(
                                promptLabel = "Reifendurchmesser",
                                fillingStrategy = QAFillingStrategy,
                                unitConfig = UnitConfig(UnitConfig.UnitType.NONE, null, null),
                                1,
                            ),
                            isCommercial to FormConfig.Form.Slot.Dictionary(
                                promptLabel = "C-Reifen",
                                fillingStrategy = QAFillingStrategy,
                                options = mapOf("C" to "C"),
                            ),
                            loadIndex to FormConfig.Form.Slot.Number(
                                promptLabel = "Tragfähigkeitsindex",
                                fillingStrategy = QAFillingStrategy,
                                unitConfig = UnitConfig(UnitConfig.UnitType.NONE, null, null),
                            ),
                            doubleTireLoadIndex to FormConfig.Form.Slot.Number(
                                promptLabel = "Tragfähigkeitsindex Doppelbereifung",
                                fillingStrategy = QAFillingStrategy,
                                unitConfig = UnitConfig(UnitConfig.UnitType.NONE, null, null),
                            ),
                            speedIndex to FormConfig.Form.Slot.Dictionary(
                                promptLabel = "Geschwindigkeitsindex",
                                fillingStrategy = QAFillingStrategy,
                                options = formConfig.tireData.speedIndexOptions,
                            ),
                            isMudAndSnowTire to FormConfig.Form.Slot.Boolean(
                                promptLabel = "Winterreifen",
                                fillingStrategy = SimilarityFillingStrategy,
                            ),
                        )
                    },
                )

            /**
             * The caller supplies the options name and the subset of allowed entries. Similarity
             * matching then offers up to 10 candidates from that subset.
             */
            fun notice(
                similarityOptionsName: String,
                subsets: Set<String>,
            ): FormConfig.Form =
                FormConfig.Form(
                    formLabel = "Hinweis",
                    isOptional = false,
                    isInternalForm = true,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            notice to FormConfig.Form.Slot.HugeDictionary(
                                promptLabel = "Name",
                                fillingStrategy = SimilarityFillingStrategy,
                                optionsName = similarityOptionsName,
                                options = subsets,
                                similarOptionsCount = 10,
                            ),
                            freeTextDescription to FormConfig.Form.Slot.Text(
                                promptLabel = "Freitext Beschreibung",
                                fillingStrategy = QAFillingStrategy,
                            ),
                            documentedAt to FormConfig.Form.Slot.DateTime(
                                promptLabel = "Dokumentationszeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                null,
                            ),
                        )
                    },
                )

            /**
             * Mirrors notice with the same catalog lookup, but adds fix, compliance and
             * operability slots. isOptional is left at the form's default here instead of being
             * forced to false.
             */
            fun defect(
                similarityOptionsName: String,
                subsets: Set<String>,
            ): FormConfig.Form =
                FormConfig.Form(
                    formLabel = "Mangel",
                    isInternalForm = true,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            defect to FormConfig.Form.Slot.HugeDictionary(
                                promptLabel = "Mangel",
                                fillingStrategy = SimilarityFillingStrategy,
                                optionsName = similarityOptionsName,
                                options = subsets,
                                similarOptionsCount = 10,
                            ),
                            wasFixedImmediately to FormConfig.Form.Slot.Boolean(
                                promptLabel = "Sofort behoben",
                                fillingStrategy = SimilarityFillingStrategy,
                            ),
                            fixedAt to FormConfig.Form.Slot.DateTime(
                                promptLabel = "Sofort behoben Zeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                FormConfig.Form.Slot.DateTime.Range(
                                    Duration.Companion.INFINITE,
                                    Duration.Companion.ZERO,
                                ),
                            ),
                            freeTextDescription to FormConfig.Form.Slot.Text(
                                promptLabel = "Freitext Beschreibung",
                                fillingStrategy = QAFillingStrategy,
                            ),
                            documentedAt to FormConfig.Form.Slot.DateTime(
                                promptLabel = "Dokumentationszeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                null,
                            ),
                            compliance to FormConfig.Form.Slot.Dictionary(
                                promptLabel = "Vorschriftsmäßigkeit",
                                fillingStrategy = NoopFillingStrategy,
                                options = (0..4).associate { it.toString() to it.toString() },
                            ),
                            operability to FormConfig.Form.Slot.Dictionary(
                                promptLabel = "Einsatzfähigkeit",
                                fillingStrategy = NoopFillingStrategy,
                                options = (0..2).associate { it.toString() to it.toString() },
                            ),
                        )
                    },
                )

            /**
             * A single instance is built once and shared by every caller, unlike the other
             * presets, which are rebuilt on each call. This is the only preset with isInternalForm
             * = false.
             */
            val note: FormConfig.Form =
                FormConfig.Form(
                    formLabel = "Notiz",
                    isOptional = false,
                    isInternalForm = false,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            noteText to FormConfig.Form.Slot.Text(
                                promptLabel = "Notiztext",
                                fillingStrategy = NoopFillingStrategy,
                            ),
                            documentedAt to FormConfig.Form.Slot.DateTime(
                                promptLabel = "Dokumentationszeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                null,
                            ),
                        )
                    },
                )
        }
    }

    object FormId {
        object MobilityInspection {
            val Mileage = asFormId("MILEAGE")
            val TireDataAxle = asFormId("TIRE_ADMISSIBILITY")
            val Notice = asFormId("NOTICE")
            val Defect = asFormId("DEFECT")
            val Note = asFormId("NOTE")
        }

        /**
         * These share the id strings "NOTICE" and "DEFECT" with MobilityInspection.Notice and
         * MobilityInspection.Defect, so the two sets of constants compare by string only.
         */
        object ElevatorInspection {
            val Notice = asFormId("NOTICE")
            val Defect = asFormId("DEFECT")
        }
    }

    /**
     * Returns to a blank state: the form AI is reset, the time reference goes back to
     * Instant.DISTANT_PAST and every per-form filter is dropped.
     */
    override fun reset() {
        formAI.reset()
        setTimeReference(Instant.DISTANT_PAST)
        userFormFilters.update { emptyMap() }
    }

    fun setTimeReference(timestamp: Instant) {
        timeReference.update { timestamp }
    }

    fun setUserFormFilter(formIdentifier: InspectionFormIdentifier, filter: UserFormFilter) {
        // Adding a filter for an identifier that already has one replaces the old filter; filters
        // for other identifiers are kept.
        userFormFilters.update { it + (formIdentifier to filter) }
    }

    /**
     * Intentionally empty; this form AI needs no start-up work.
     */
    override suspend fun start() {
    }

    /**
     * Submits run under submitMutex, so two concurrent calls cannot both pass the check and fire
     * onSubmit twice. The output is read once up front, so the callback receives exactly the state
     * that was checked, even if outputState changes during finishDataCollection.
     */
    override suspend fun submit() {
        submitMutex.withLock {
            val output = outputState.first().getOrThrow()
            // Throws IllegalArgumentException when the form is not submittable; nothing is
            // finished, reported or cleared in that case.
            require(output.isSubmittable()) {
                "Current state is not submittable"
            }
            // Data collection is finished before the callback runs, and the form session is
            // cleared only after onSubmit returns. If onSubmit throws, the session is left in
            // place.
            finishDataCollection(wasCanceled = false)
            callbacks.onSubmit(output.formStates.map { it.value })
            formSessionContext.clearFormSession()
        }
    }

    override suspend fun updateUserState(userState: UpdateUserState) {
        when (userState) {
            is UpdateUserState.VehicleInspectionUserState -> updateVehicleUserState(userState)
            is UpdateUserState.ElevatorInspectionUserState -> updateElevatorInspectionUserState(userState)
        }
    }

    // Wraps the catalog entry for the given defect id as a standard catalog defect.
    private fun DeviceInspectionFormConfig.getVehicleInspectionCatalogDefect(
        id: String,
    ): MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect =
        MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect.Standard(
            defectCatalogConfig.defects.getValue(id),
        )
}
