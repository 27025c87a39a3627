package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.exclude
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

class PrimitiveFormLogic(
    getBodyHeightForResident: suspend (String) -> VitalValue.BodyHeight,
    tracer: Tracer,
    coroutineScope: CoroutineScope
) {
    private val insertPainAssessmentFromConfigFeatureActive = MutableStateFlow(false)
    private val noDefecationFeatureActive = MutableStateFlow(false)
    private val positioningRejectedFeatureActive = MutableStateFlow(false)
    private val fluidIntakeRejectedFeatureActive = MutableStateFlow(false)
    private val washingRejectedFeatureActive = MutableStateFlow(false)
    /**
     * Body height is cached per PatientFunctionCacheParams and starts from the initial params.
     * Each load calls the injected lookup with only the patient id, so params that differ in other
     * fields still ask for the same resident.
     */
    val bodyHeight: FunctionCacheFlow<VitalValue.BodyHeight, PatientFunctionCacheParams> =
        FunctionCacheFlow(
            PatientFunctionCacheParams.Companion.initial,
            null,
            tracer,
            coroutineScope,
            "bodyHeight",
            { params -> getBodyHeightForResident(params.patientId) }
        )

    /**
     * Each filter below takes its own FormIdentifier subtype, so a caller cannot pass another
     * form's identifier by mistake. All of them delegate with the identifier's index and the focus
     * point unchanged.
     */
    private fun applyBloodPressureFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.BloodPressure,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyBloodSugarFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.BloodSugar,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyGroomingFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Grooming,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyVomitingFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Vomiting,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyWashingFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Washing,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyChoreFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Chore,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyIncontinenceFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Incontinence,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyOxygenSaturationFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.OxygenSaturation,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyPositioningFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Positioning,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyPulseFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Pulse,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyTemperatureFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Temperature,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyUrinationFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Urination,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyBodyHeightFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.BodyHeight,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyAbsenceFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Absence,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyBodyWeightFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.BodyWeight,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyBreathingFrequencyFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.BreathingFrequency,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyFingertestFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Fingertest,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyFluidIntakeFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.FluidIntake,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyBloodLossFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.BloodLoss,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyHygieneFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Hygiene,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun applyDefecationFilter(
        formFilter: UserFormFilter,
        formIdentifier: FormIdentifier.Defecation,
        focusPoint: FocusPoint,
        forms: List<Form>
    ) = forms.applyUserFormFilter(formFilter, formIdentifier.index, focusPoint)

    private fun excludeForms(forms: List<Form>) = forms.exclude(0)

    /**
     * Builds the per-form configs for the primitive forms from the hospital config. `now` is
     * passed to the time-dependent builders so one call sees a single point in time. The result is
     * empty when an exclusive form is active or when no section is configured.
     */
    internal fun getPrimitiveFormConfig(
        formConfig: HospitalFormConfig,
        exclusiveFormActive: Boolean,
        now: LocalDateTime
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        // While an exclusive form is active no primitive form is offered at all, so the hospital
        // config is not even read.
        if (exclusiveFormActive) return emptyMap()

        // Each form appears only when its section of the hospital config is non-null. A missing
        // section leaves the key out instead of mapping it to an empty config. Every key is put at
        // most once, so no entry overwrites another. buildMap keeps insertion order, so iteration
        // follows the order of the blocks below.
        return buildMap {
            formConfig.fluidIntake?.let { config ->
                put(FormId.fluidIntake, config.getFluidIntakeFormConfig(now))
            }

            formConfig.vomiting?.let { config ->
                put(FormId.vomiting, config.getVomitingFormConfig(now))
            }

            formConfig.defecation?.let { config ->
                put(FormId.defecation, config.getDefecationFormConfig(now))
            }

            formConfig.bloodLoss?.let { config ->
                put(FormId.bloodLoss, config.getBloodLossFormConfig(now))
            }

            formConfig.bloodPressure?.let { config ->
                put(FormId.bloodPressure, config.getBloodPressureFormConfig(now))
            }

            formConfig.bloodSugar?.let { config ->
                put(FormId.bloodSugar, config.getBloodSugarFormConfig(now))
            }

            formConfig.temperature?.let { config ->
                put(FormId.temperature, config.getBodyTemperatureFormConfig(now))
            }

            formConfig.bodyWeight?.let { config ->
                put(FormId.bodyWeight, config.getBodyWeightFormConfig(now))
            }

            formConfig.bodyHeight?.let { config ->
                put(FormId.bodyHeight, config.getBodyHeightFormConfig(now))
            }

            formConfig.urination?.let { config ->
                put(FormId.urination, config.getUrinationFormConfig(now))
            }

            formConfig.breathingFrequency?.let { config ->
                put(FormId.breathingFrequency, config.getBreathingFrequencyFormConfig(now))
            }

            formConfig.positioning?.let { config ->
                put(FormId.positioning, config.getPositioningFormConfig(now))
            }

            formConfig.oxygenSaturation?.let { config ->
                put(FormId.oxygenSaturation, config.getOxygenSaturationFormConfig(now))
            }

            formConfig.pulse?.let { config ->
                put(FormId.pulse, config.getPulseFormConfig(now))
            }

            // Incontinence and fingertest configs are built without `now`, so their result cannot
            // change with the current time.
            formConfig.incontinence?.let { config ->
                put(FormId.incontinence, config.getIncontinenceFormConfig())
            }

            formConfig.fingertest?.let { config ->
                put(FormId.fingertest, config.getFingertestFormConfig())
            }

            // The combined hygiene form is always registered when a hygiene config exists. The
            // fine-grained washing, grooming and chore forms are added next to it, never in place
            // of it, and only when the fine-grained flag is set.
            formConfig.hygiene?.let { config ->
                if (config.isFineGrainedHygieneEnabled) {
                    // An empty washing type list adds no washing form, so there is never a washing
                    // form with nothing to pick. The same rule applies to grooming below.
                    if (config.washingTypes.isNotEmpty()) {
                        put(FormId.washing, config.getWashingFormConfig(now))
                    }

                    if (config.groomingTypes.isNotEmpty()) {
                        put(FormId.grooming, config.getGroomingFormConfig(now))
                    }

                    // The chore form depends on a single chore type rather than a list, so it is
                    // gated on null instead of emptiness.
                    if (config.choreType != null) {
                        put(FormId.chore, config.getChoreFormConfig(now))
                    }
                }

                put(FormId.hygiene, config.getHygieneFormConfig(now))
            }

            formConfig.absence?.let { config ->
                put(FormId.absence, config.getAbsenceFormConfig(now))
            }
        }
    }
}
