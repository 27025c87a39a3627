package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime

/**
 * Builds the form configurations for documenting measures. The only device property it reads is
 * the flag that decides whether the time-frame slot is model-filled.
 */
class MeasureLogic(private val devicePropertiesManager: DevicePropertiesManager) {

    /**
     * Slot ids used only by the speech form and the per-group form built here.
     */
    companion object {
        private val MEASURE_SLOT_ID = "measure".asSlotId()
        private val MEASURE_GROUP_ACTION_SLOT_ID = "action".asSlotId()
        private val MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID = "activeMeasure".asSlotId()
    }

    /**
     * Slot ids for the outcome forms and the medication form. excludedSubMeasureIds, duration and
     * remark appear in more than one outcome form under the same id.
     */
    object SlotId {
        val dosage = "dosage".asSlotId()
        val excludedSubMeasureIds = "excludedSubMeasureIds".asSlotId()
        val duration = "duration".asSlotId()
        val remark = "remark".asSlotId()
        val postponedTo = "postponedTo".asSlotId()
    }

    /**
     * Returns four parts: the speech form, the per-group forms, the action forms and the outcome
     * forms. Per-group form ids are prefixed with the group's formIdPrefix so several active
     * groups can sit side by side without id clashes. Any measure that needs a form whose config
     * is null makes the whole call throw, not just that group.
     */
    fun measureFormConfig(
        isMeasureSpeech: Boolean,
        formConfig: HospitalFormConfig,
        measure: HospitalFormConfig.Measure,
        matchableMeasureGroups: List<MatchableMeasureGroup>,
        activeMeasureGroups: List<ActiveMeasureGroup>,
        fixationTypeConfigs: List<FixationTypeConfig>,
        now: LocalDateTime,
    ): MeasureFormConfigs {
        // Stays empty unless isMeasureSpeech is set.
        val measureForms = buildMap {
            if (isMeasureSpeech) {
                // Only groups with a measure that has no subforms, is not matched via subforms
                // or has one of the subforms listed as true below
                val semanticNames = matchableMeasureGroups.filter { group ->
                    group.measures.any { measureConfig ->
                        measureConfig.forms.isEmpty() ||
                            shouldNotBeMatchedViaSubforms(measureConfig) ||
                            measureConfig.forms.any { measureConfigForm ->
                                when (measureConfigForm) {
                                    is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> true

                                    is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> false
                                }
                            }
                    }
                }.map { it.semanticName }.toSet()

                // The when has no else branch, so adding a matching strategy will not compile
                // until it is handled here. The classifier gets every offered semantic name, each
                // mapped to 0.
                val fillingStrategy: FillingStrategy = when (measure.measureMatchingStrategy) {
                    HospitalFormConfig.Measure.MeasureMatchingStrategy.SIMILARITY -> SimilarityFillingStrategy
                    HospitalFormConfig.Measure.MeasureMatchingStrategy.CONTEXTUAL_CLASSIFIER ->
                        ContextualClassifierFillingStrategy(semanticNames.associateWith { 0 })
                }

                // Each semantic name maps to itself, and nothing is selected by default. If no
                // group qualifies, the dictionary is empty.
                put(
                    FormId.measureSpeech,
                    InternalFormConfig.Form(
                        "Maßnahme",
                        mapOf(
                            MEASURE_SLOT_ID to InternalFormConfig.Form.Slot(
                                placeholder = "Name",
                                fillingStrategy = fillingStrategy,
                                config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                    semanticNames.associateWith { it },
                                    Value.MultiDictionary(emptyList()),
                                ),
                            ),
                        ),
                        false,
                        false,
                    )
                )
            }
        }

        // One form per active group, with an action slot that defaults to "done" and an
        // active-measure slot. Options are keyed by measureId, and a duplicate measureId keeps the
        // last entry. A measure without a semantic time string is shown as "Kein Zeitraum". The
        // default is whatever defaultActiveMeasureId picks for now.
        val measureGroupForms = activeMeasureGroups.associateWith { group ->
            val prefix = group.formIdPrefix()
            // The id is prefixed after the map is built, so FormId.measureGroup is never used bare
            // in the result.
            mapOf(
                FormId.measureGroup to InternalFormConfig.Form(
                    "Maßnahme",
                    mapOf(
                        MEASURE_GROUP_ACTION_SLOT_ID to InternalFormConfig.Form.Slot(
                            placeholder = "Action",
                            fillingStrategy = if (measure.isMeasureActionModelFillingEnabled) {
                                // Model filling of the action slot is switched per measure config.
                                SimilarityFillingStrategy
                            } else {
                                NoopFillingStrategy
                            },
                            config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                mapOf(
                                    "done" to "Durchgeführt",
                                    "deviation" to "Abweichung",
                                    "notDone" to "Nicht durchgeführt",
                                    "postponement" to "Verschoben",
                                ),
                                Value.SingleDictionary("done"),
                            ),
                        ),
                        MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID to InternalFormConfig.Form.Slot(
                            placeholder = "Zeitraum",
                            fillingStrategy = if (
                                devicePropertiesManager.getBooleanDeviceProperty(
                                    "IS_MEASURE_TIME_FRAME_MODEL_FILLING_ENABLED",
                                    false,
                                )
                            ) {
                                // The property defaults to false, so without it the time frame is
                                // never model-filled.
                                SimilarityFillingStrategy
                            } else {
                                NoopFillingStrategy
                            },
                            config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                group.measures.associate { configuredMeasure ->
                                    configuredMeasure.measureId to (configuredMeasure.getSemanticTimeString() ?: "Kein Zeitraum")
                                },
                                Value.SingleDictionary(group.measures.defaultActiveMeasureId(now)),
                            ),
                        ),
                    ),
                    false,
                    false,
                )
            ).mapKeys { (id, _) ->
                id.withPrefix(prefix)
            }
        }

        // Subforms are only built for DONE and DEVIATION. Every other action yields an empty map
        // for the group. assertConfigured throws IllegalStateException naming the form and the
        // measureId when a required config is null.
        val measureActionForms = activeMeasureGroups.associateWith { group ->
            fun <T> assertConfigured(value: T?, measureConfig: MeasureConfig, formName: String): T =
                checkNotNull(value) { "$formName is not configured but required by measure ${measureConfig.measureId}" }

            val prefix = group.formIdPrefix()
            val activeMeasure = group.activeMeasure
            // The type is written fully qualified because the bare FormId here resolves to the id
            // holder used in this file. Two subforms that map to the same FormId collapse into
            // one, and the later one wins in the fold. isConfirmable is forced to false on every
            // subform.
            val actionForms: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> = when (group.action) {
                // DONE and DEVIATION get the same subforms. They differ only in the outcome form
                // built below.
                MeasureAction.DONE,
                MeasureAction.DEVIATION -> activeMeasure.forms
                    .map { form ->
                        when (form) {
                            is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> mapOf(
                                FormId.careReport to CareReportLogic.getCareReportFormConfig(formConfig, now, false)
                            )

                            is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> mapOf(
                                FormId.bloodPressure to PrimitiveFormLogic.getBloodPressureFormConfig(
                                    assertConfigured(formConfig.bloodPressure, activeMeasure, "BloodPressure"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> mapOf(
                                FormId.bloodSugar to PrimitiveFormLogic.getBloodSugarFormConfig(
                                    assertConfigured(formConfig.bloodSugar, activeMeasure, "BloodSugar"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> mapOf(
                                FormId.temperature to PrimitiveFormLogic.getBodyTemperatureFormConfig(
                                    assertConfigured(formConfig.temperature, activeMeasure, "Temperature"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> mapOf(
                                FormId.bodyHeight to PrimitiveFormLogic.getBodyHeightFormConfig(
                                    assertConfigured(formConfig.bodyHeight, activeMeasure, "BodyHeight"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> mapOf(
                                FormId.bodyWeight to PrimitiveFormLogic.getBodyWeightFormConfig(
                                    assertConfigured(formConfig.bodyWeight, activeMeasure, "BodyWeight"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> mapOf(
                                FormId.breathingFrequency to PrimitiveFormLogic.getBreathingFrequencyFormConfig(
                                    assertConfigured(formConfig.breathingFrequency, activeMeasure, "BreathingFrequency"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> mapOf(
                                FormId.oxygenSaturation to PrimitiveFormLogic.getOxygenSaturationFormConfig(
                                    assertConfigured(formConfig.oxygenSaturation, activeMeasure, "OxygenSaturation"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> mapOf(
                                FormId.incontinence to PrimitiveFormLogic.getIncontinenceFormConfig(
                                    assertConfigured(formConfig.incontinence, activeMeasure, "Incontinence"),
                                    form.product?.let { Value.SingleDictionary(it) },
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> mapOf(
                                FormId.fingertest to PrimitiveFormLogic.getFingertestFormConfig(
                                    assertConfigured(formConfig.fingertest, activeMeasure, "Fingertest"),
                                    form.bodyRegions?.let { Value.MultiDictionary(it) },
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> mapOf(
                                FormId.pulse to PrimitiveFormLogic.getPulseFormConfig(
                                    assertConfigured(formConfig.pulse, activeMeasure, "Pulse"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> mapOf(
                                FormId.fluidIntake to PrimitiveFormLogic.getFluidIntakeFormConfig(
                                    assertConfigured(formConfig.fluidIntake, activeMeasure, "FluidIntake"),
                                    now,
                                    form.amount?.let { Value.Number(it.toDouble()) },
                                    form.fluidType?.let { Value.SingleDictionary(it) },
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> {
                                // assertConfigured has already thrown if hygiene is null, so the
                                // `!!` below cannot fail. It also lets the later
                                // formConfig.hygiene accesses smart-cast.
                                val hygiene = assertConfigured(formConfig.hygiene, activeMeasure, "Hygiene")
                                // This is null when the measure has no category, and the form
                                // builders then get no preselected category.
                                val categoryValue = form.category?.let { Value.SingleDictionary(it) }
                                if (formConfig.hygiene!!.isFineGrainedHygieneEnabled) {
                                    val category = form.category
                                    // Branches are tried in order. A category that appears in
                                    // several type lists goes to the first matching form:
                                    // vomiting, then defecation, washing, grooming, chore.
                                    when {
                                        // Vomiting and chore forms get no category value, because
                                        // the form itself implies it.
                                        category == formConfig.hygiene.vomitingType -> mapOf(
                                            FormId.vomiting to PrimitiveFormLogic.getVomitingFormConfig(hygiene, now)
                                        )

                                        category in formConfig.hygiene.defecationTypes -> mapOf(
                                            FormId.defecation to PrimitiveFormLogic.getDefecationFormConfig(hygiene, now, categoryValue)
                                        )

                                        category in formConfig.hygiene.washingTypes -> mapOf(
                                            FormId.washing to PrimitiveFormLogic.getWashingFormConfig(hygiene, now, categoryValue)
                                        )

                                        category in formConfig.hygiene.groomingTypes -> mapOf(
                                            FormId.grooming to PrimitiveFormLogic.getGroomingFormConfig(hygiene, now, categoryValue)
                                        )

                                        category == formConfig.hygiene.choreType -> mapOf(
                                            FormId.chore to PrimitiveFormLogic.getChoreFormConfig(hygiene, now)
                                        )

                                        else -> mapOf(
                                            FormId.hygiene to PrimitiveFormLogic.getHygieneFormConfig(hygiene, now, categoryValue)
                                        )
                                    }
                                } else {
                                    // With fine-grained hygiene off, every category goes into the
                                    // generic hygiene form.
                                    mapOf(
                                        FormId.hygiene to PrimitiveFormLogic.getHygieneFormConfig(hygiene, now, categoryValue)
                                    )
                                }
                            }

                            is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> {
                                // The medication form reuses the blood sugar form, so it requires
                                // the bloodSugar config and throws without it. The extra dosage
                                // slot is a computed number and is never model-filled. Because of
                                // `+`, a blood sugar slot with the dosage id would be replaced.
                                val bloodSugarFormConfig = PrimitiveFormLogic.getBloodSugarFormConfig(
                                    assertConfigured(formConfig.bloodSugar, activeMeasure, "BloodSugar"),
                                    now,
                                )
                                mapOf(
                                    FormId.vitalDependentMedication to bloodSugarFormConfig.copy(
                                        slots = bloodSugarFormConfig.slots + mapOf(
                                            SlotId.dosage to InternalFormConfig.Form.Slot(
                                                placeholder = "Dosage",
                                                fillingStrategy = NoopFillingStrategy,
                                                config = InternalFormConfig.Form.Slot.Config.ComputedNumber(),
                                            )
                                        )
                                    )
                                )
                            }

                            is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> mapOf(
                                FormId.positioning to PrimitiveFormLogic.getPositioningFormConfig(
                                    assertConfigured(formConfig.positioning, activeMeasure, "Positioning"),
                                    now,
                                    form.positioningType?.let { Value.SingleDictionary(it) },
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> mapOf(
                                FormId.urination to PrimitiveFormLogic.getUrinationFormConfig(
                                    assertConfigured(formConfig.urination, activeMeasure, "Urination"),
                                    now,
                                    form.amount?.let { Value.Number(it.toDouble()) },
                                    form.fluidType?.let { Value.SingleDictionary(it) },
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> mapOf(
                                FormId.woundDevelopment to WoundLogic.getWoundFormConfig(
                                    form.wound,
                                    assertConfigured(formConfig.woundDevelopment, activeMeasure, "WoundDevelopment"),
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> mapOf(
                                FormId.assessment to AssessmentFormLogic.getAssessmentFormConfig(
                                    form.assessment,
                                    assertConfigured(formConfig.assessment, activeMeasure, "assessment"),
                                    AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                                    now,
                                )
                            )

                            is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> mapOf(
                                FormId.fixation to FixationLogic.getFixationFormConfig(
                                    assertConfigured(formConfig.fixation, activeMeasure, "Fixation"),
                                    now,
                                    fixationTypeConfigs,
                                    form.fixationTypeId,
                                    form.actionType,
                                )
                            )
                        }
                    }
                    .fold(emptyMap<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>()) { acc, forms -> acc + forms }
                    .mapValues { (_, form) -> form.copy(isConfirmable = false) }

                else -> emptyMap()
            }
            // Values are wrapped before the keys are prefixed, so each AdditionFormConfig keeps
            // the unprefixed id while the map key carries the prefix.
            actionForms.mapValues { (id, form) ->
                MeasureFormConfigs.AdditionFormConfig(id, form)
            }.mapKeys { (id, _) ->
                id.withPrefix(prefix)
            }
        }

        // The when is used as a value with no else, so every MeasureAction must produce an outcome
        // form. A new action will not compile until it is added here.
        val measurePostponementForms = activeMeasureGroups.associateWith { group ->
            val prefix = group.formIdPrefix()
            val activeMeasure = group.activeMeasure
            when (group.action) {
                MeasureAction.DONE -> mapOf(
                    FormId.measureDone to InternalFormConfig.Form(
                        "Maßnahme durchgeführt",
                        buildMap {
                            // When sub-measure exclusion is allowed, the default lists every
                            // sub-measure id. Otherwise it is an empty list.
                            put(
                                SlotId.excludedSubMeasureIds,
                                InternalFormConfig.Form.Slot(
                                    placeholder = "Abgewählte Teilmaßnahmen",
                                    fillingStrategy = NoopFillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                        activeMeasure.subMeasures.associate { it.id to it.title },
                                        Value.MultiDictionary(
                                            if (activeMeasure.isSubMeasureExclusionAllowed) {
                                                activeMeasure.subMeasures.map { it.id }
                                            } else {
                                                emptyList()
                                            }
                                        ),
                                    ),
                                )
                            )
                            // The duration slot exists only when durationIfEnabled is non-null. It
                            // accepts 0 to 120 minutes, defaults to that duration, and is
                            // QA-filled here.
                            activeMeasure.durationIfEnabled?.let { duration ->
                                put(
                                    SlotId.duration,
                                    InternalFormConfig.Form.Slot(
                                        placeholder = "Ausführungsdauer",
                                        fillingStrategy = QAFillingStrategy,
                                        config = InternalFormConfig.Form.Slot.Config.Number(
                                            UnitConfig(UnitConfig.UnitType.DURATION, UnitDE.Duration.minute),
                                            0,
                                            Value.Number(duration.toDouble()),
                                            InternalFormConfig.Form.Slot.Config.Number.Range(0.0, 120.0),
                                        ),
                                    )
                                )
                            }
                            // The remark starts empty. Only the done and not-done outcome forms
                            // carry it.
                            put(
                                SlotId.remark,
                                InternalFormConfig.Form.Slot(
                                    placeholder = "Bemerkung",
                                    fillingStrategy = NoopFillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                                )
                            )
                        },
                        false,
                        false,
                    )
                )

                MeasureAction.DEVIATION -> {
                    // Care report slots come first. Because `+` lets the right side win, the
                    // sub-measure and duration slots below replace any care report slot with the
                    // same id.
                    val careReportSlots = CareReportLogic.getCareReportSlots(formConfig, now, false)
                    mapOf(
                        FormId.measureDeviation to InternalFormConfig.Form(
                            "Maßnahmenabweichung",
                            careReportSlots + buildMap {
                                // Same default rule as the done form: all sub-measure ids when
                                // exclusion is allowed, otherwise none.
                                put(
                                    SlotId.excludedSubMeasureIds,
                                    InternalFormConfig.Form.Slot(
                                        placeholder = "Abgewählte Teilmaßnahmen",
                                        fillingStrategy = NoopFillingStrategy,
                                        config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                            activeMeasure.subMeasures.associate { it.id to it.title },
                                            Value.MultiDictionary(
                                                if (activeMeasure.isSubMeasureExclusionAllowed) {
                                                    activeMeasure.subMeasures.map { it.id }
                                                } else {
                                                    emptyList()
                                                }
                                            ),
                                        ),
                                    )
                                )
                                // Unlike the done form, this duration slot passes no explicit
                                // minute unit and is never model-filled. It keeps the same 0 to
                                // 120 range.
                                activeMeasure.durationIfEnabled?.let { duration ->
                                    put(
                                        SlotId.duration,
                                        InternalFormConfig.Form.Slot(
                                            placeholder = "Ausführungsdauer",
                                            fillingStrategy = NoopFillingStrategy,
                                            config = InternalFormConfig.Form.Slot.Config.Number(
                                                UnitConfig(UnitConfig.UnitType.DURATION),
                                                0,
                                                Value.Number(duration.toDouble()),
                                                InternalFormConfig.Form.Slot.Config.Number.Range(0.0, 120.0),
                                            ),
                                        )
                                    )
                                }
                            },
                            false,
                            false,
                        )
                    )
                }

                // Not-done records only a free-text remark.
                MeasureAction.NOT_DONE -> mapOf(
                    FormId.measureNotDone to InternalFormConfig.Form(
                        "Maßnahme nicht durchgeführt",
                        mapOf(
                            SlotId.remark to InternalFormConfig.Form.Slot(
                                placeholder = "Bemerkung",
                                fillingStrategy = NoopFillingStrategy,
                                config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                            )
                        ),
                        false,
                        false,
                    )
                )

                // The postponement form holds the postponed-to slot, plus the care report slots
                // when the measure enables them.
                MeasureAction.POSTPONEMENT -> mapOf(
                    FormId.measurePostponement to InternalFormConfig.Form(
                        "Maßnahme verschoben",
                        buildMap {
                            // Care report slots are added first, so postponedTo, added below,
                            // replaces any care report slot with that id.
                            if (measure.isPostponementCareReportEnabled) {
                                putAll(CareReportLogic.getCareReportSlots(formConfig, now, false))
                            }
                            putAll(
                                mapOf(
                                    SlotId.postponedTo to InternalFormConfig.Form.Slot(
                                        placeholder = "Verschoben auf",
                                        fillingStrategy = if (measure.postponementDateTime.isModelFillingEnabled) {
                                            QAFillingStrategy
                                        } else {
                                            NoopFillingStrategy
                                        },
                                        config = InternalFormConfig.Form.Slot.Config.DateTime(
                                            Value.DateTime(now),
                                            measure.postponementDateTime.range,
                                        ),
                                    )
                                )
                            )
                        },
                        false,
                        false,
                    )
                )
            }.mapKeys { (id, _) ->
                id.withPrefix(prefix)
            }
        }

        // The order follows the MeasureFormConfigs constructor: speech, group, action, then
        // outcome forms.
        return MeasureFormConfigs(
            measureForms,
            measureGroupForms,
            measureActionForms,
            measurePostponementForms,
        )
    }
}
