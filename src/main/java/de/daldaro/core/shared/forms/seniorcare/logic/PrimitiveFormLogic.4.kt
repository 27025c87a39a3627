package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.convertMatchToSuggestion
import de.daldaro.core.shared.forms.excludeAll
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.StateFlow

/**
 * Narrows the per-form matching results in three passes: the nutrition config, then the user's
 * form filters, then the forms claimed by MeasureLogic.
 */
class PrimitiveFormLogic {

    /**
     * Runs the passes in a fixed order, and each pass works on the previous pass's output. A form
     * that no filter or claim names comes back with the value it had after the first pass.
     */
    fun getLogicFormFilter(
        formConfig: SeniorCareFormConfig,
        state: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // The nutrition strategy is applied first. User filters and claims then work on results
        // already turned into suggestions or excluded, not on raw matches.
        var matchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> = formMatchingResults.mapValues {
            // Only nutrition has a configurable strategy here. Every other key keeps its list
            // unchanged, and mapValues keeps every key, nutrition included.
            when (it.key) {
                // Overwrite dialog detection for forms where standalone matching isn't allowed
                FormId.nutrition -> when (formConfig.nutrition.standaloneMatchingStrategy) {
                    // SUGGESTION keeps the matches but passes them through
                    // convertMatchToSuggestion. STANDALONE keeps them as they are.
                    SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION -> convertMatchToSuggestion(it.value)
                    SeniorCareFormConfig.StandaloneMatchingStrategy.STANDALONE -> it.value
                    // NONE hands the list to excludeAll instead of dropping the key, so the
                    // nutrition entry stays in the map.
                    SeniorCareFormConfig.StandaloneMatchingStrategy.NONE -> excludeAll(it.value)
                }

                else -> it.value
            }
        }.toMap()

        // Each branch reassigns matchingResults. If several filters hit the same FormId, they
        // stack in the iteration order of userFormFilters rather than replacing one another.
        state.userFormFilters.forEach { (formId, userFormFilter) ->
            when (formId) {
                is FormIdentifier.Absence -> matchingResults = matchingResults.filterForm(
                    FormId.absence,
                ) { confidence ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Urination -> matchingResults = matchingResults.filterForm(
                    FormId.urination,
                ) { confidence ->
                    filterContextForm(formId, userFormFilter, defaultFocusPoint)(confidence)
                }
                is FormIdentifier.Positioning -> matchingResults = matchingResults.filterForm(
                    FormId.positioning,
                ) { confidence ->
                    filterMetadataForm(formId, userFormFilter, defaultFocusPoint)(confidence)
                }
                is FormIdentifier.BloodPressure -> matchingResults = matchingResults.filterForm(
                    FormId.bloodPressure,
                ) { confidence ->
                    filterContextForm(formId, userFormFilter, defaultFocusPoint)(confidence)
                }
                is FormIdentifier.BloodSugar -> matchingResults = matchingResults.filterForm(
                    FormId.bloodSugar,
                ) { confidence ->
                    filterContextForm(formId, userFormFilter, defaultFocusPoint)(confidence)
                }
                is FormIdentifier.BodyHeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyHeight,
                ) { confidence ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.BodyWeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyWeight,
                ) { confidence ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }

                is FormIdentifier.BreathingFrequency -> matchingResults = matchingResults.filterForm(
                    FormId.breathingFrequency,
                ) { confidence ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Fingertest -> matchingResults = matchingResults.filterForm(
                    FormId.fingertest,
                ) { confidence ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.FluidIntake -> matchingResults = matchingResults.filterForm(
                    FormId.fluidIntake,
                ) { confidence ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Nutrition -> matchingResults = matchingResults.filterForm(
                    FormId.nutrition,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.MedifoxDanExcretion -> matchingResults = matchingResults.filterForm(
                    FormId.medifoxDanExcretion,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Pulse -> matchingResults = matchingResults.filterForm(
                    FormId.pulse,
                ) { confidence: ConfidenceScore ->
                    filterContextForm(formId, userFormFilter, defaultFocusPoint)(confidence)
                }
                is FormIdentifier.Temperature -> matchingResults = matchingResults.filterForm(
                    FormId.temperature,
                ) { confidence: ConfidenceScore ->
                    filterContextForm(formId, userFormFilter, defaultFocusPoint)(confidence)
                }
                is FormIdentifier.Vomiting -> matchingResults = matchingResults.filterForm(
                    FormId.vomiting,
                ) { confidence: ConfidenceScore ->
                    filterContextForm(formId, userFormFilter, defaultFocusPoint)(confidence)
                }
                is FormIdentifier.OxygenSaturation -> matchingResults = matchingResults.filterForm(
                    FormId.oxygenSaturation,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Washing -> matchingResults = matchingResults.filterForm(
                    FormId.washing,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Hygiene -> matchingResults = matchingResults.filterForm(
                    FormId.hygiene,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Grooming -> matchingResults = matchingResults.filterForm(
                    FormId.grooming,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Defecation -> matchingResults = matchingResults.filterForm(
                    FormId.defecation,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Chore -> matchingResults = matchingResults.filterForm(
                    FormId.chore,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }
                is FormIdentifier.Incontinence -> matchingResults = matchingResults.filterForm(
                    FormId.incontinence,
                ) { confidence: ConfidenceScore ->
                    filterPrimitiveForm(formId, userFormFilter, defaultFocusPoint) { focusPoint ->
                        copy(focusPoint = focusPoint)
                    }(confidence)
                }

                is FormIdentifier.Assessment,
                is FormIdentifier.WoundDevelopment,
                is FormIdentifier.WoundCreation,
                is FormIdentifier.Fixation,
                is FormIdentifier.Pain,
                is FormIdentifier.AdlGGForm,
                is FormIdentifier.FocusedCharting,
                is FormIdentifier.MeasureGroup,
                is FormIdentifier.NewPlannedMeasure,
                FormIdentifier.CareReport,
                FormIdentifier.Note,
                FormIdentifier.VitalDependentMedication,
                FormIdentifier.ActionSimpleIntent,
                FormIdentifier.GroupOffering,
                    -> Unit
            }.exhaustive
        }

        // Claims run after the user filters, so slot parsing sees results those filters have
        // already narrowed. Swapping the two loops would change which filter acts on what.
        state.claimedForms.forEach { claimedForm ->
            when (claimedForm) {
                // These claims change nothing here. Listing them by name, rather than using an
                // else, makes a new Claim fail the exhaustive when until it is sorted in.
                MeasureLogic.Communication.Claim.CareReport,
                is MeasureLogic.Communication.Claim.AdlGG,
                is MeasureLogic.Communication.Claim.Assessment,
                is MeasureLogic.Communication.Claim.Pain,
                MeasureLogic.Communication.Claim.Fixation,
                is MeasureLogic.Communication.Claim.WoundDevelopment,
                    -> Unit
                // Each claim changes only its own FormId. It uses the same filterForm reassignment
                // as the user filters, so an earlier user filter on that form is kept.
                MeasureLogic.Communication.Claim.Temperature -> matchingResults = matchingResults.filterForm(
                    FormId.temperature,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )
                // Positioning is the only claim parsed with parseMetadataFormConfig, matching the
                // filterMetadataForm branch above. Every other claim uses parseContextFormConfig,
                // even forms whose user filter went through filterPrimitiveForm.
                MeasureLogic.Communication.Claim.Positioning -> matchingResults = matchingResults.filterForm(
                    FormId.positioning,
                    { confidence -> applySlot(MeasureLogic::parseMetadataFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Pulse -> matchingResults = matchingResults.filterForm(
                    FormId.pulse,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.BloodPressure -> matchingResults = matchingResults.filterForm(
                    FormId.bloodPressure,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.BloodSugar -> matchingResults = matchingResults.filterForm(
                    FormId.bloodSugar,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.BodyHeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyHeight,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.BodyWeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyWeight,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.BreathingFrequency -> matchingResults = matchingResults.filterForm(
                    FormId.breathingFrequency,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Defecation -> matchingResults = matchingResults.filterForm(
                    FormId.defecation,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Fingertest -> matchingResults = matchingResults.filterForm(
                    FormId.fingertest,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.FluidIntake -> matchingResults = matchingResults.filterForm(
                    FormId.fluidIntake,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Grooming -> matchingResults = matchingResults.filterForm(
                    FormId.grooming,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Hygiene -> matchingResults = matchingResults.filterForm(
                    FormId.hygiene,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Incontinence -> matchingResults = matchingResults.filterForm(
                    FormId.incontinence,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Nutrition -> matchingResults = matchingResults.filterForm(
                    FormId.nutrition,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.MedifoxDanExcretion -> matchingResults = matchingResults.filterForm(
                    FormId.medifoxDanExcretion,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.OxygenSaturation -> matchingResults = matchingResults.filterForm(
                    FormId.oxygenSaturation,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Urination -> matchingResults = matchingResults.filterForm(
                    FormId.urination,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Vomiting -> matchingResults = matchingResults.filterForm(
                    FormId.vomiting,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Washing -> matchingResults = matchingResults.filterForm(
                    FormId.washing,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )

                MeasureLogic.Communication.Claim.Chore -> matchingResults = matchingResults.filterForm(
                    FormId.chore,
                    { confidence -> applySlot(MeasureLogic::parseContextFormConfig)(confidence) },
                )
            }.exhaustive
        }

        // The result has gone through at most one strategy rewrite (nutrition only), one
        // filterForm call per user filter entry, and one per matching claim.
        return matchingResults
    }

    val medifoxDanNutritionOfferedEnergyFromPlanFlow: StateFlow<Double>
    val medifoxDanNutritionCalculatedConsumedEnergyFlow: StateFlow<Double>
}
