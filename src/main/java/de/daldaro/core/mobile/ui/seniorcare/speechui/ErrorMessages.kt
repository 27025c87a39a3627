/*
 * Turns a SeniorCareFormValidation result into a tree of FormErrorMessage values for the speech
 * UI. Each failing flag becomes a localized UiText, and validations nested inside another one
 * (measure sub forms, remarks, blood sugar, group reports) become sub messages. getErrorMessage
 * picks a branch by the validation's subtype and collects messages in a fixed order. It recurses
 * through the private toSubmessages helpers, which call getErrorMessageOrNull so that nested
 * validations without errors are dropped. flattenSubMessages can then reduce the tree to a single
 * level of sub messages, and two texts used by many branches are shared as top-level values.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_resident
import de.daldaro.core.mobile.generated.resources.speech_ui_error_additional_participant_comment_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_assessment_blocked
import de.daldaro.core.mobile.generated.resources.speech_ui_error_body_location_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_body_region_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_comment_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_description
import de.daldaro.core.mobile.generated.resources.speech_ui_error_diastolic_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_diastolic_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_documented_at_invalid
import de.daldaro.core.mobile.generated.resources.speech_ui_error_dosage_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_duration_explanation_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_end_time_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_fluid_amount_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_fluid_amount_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_fluid_intake_invalid_fluid_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_intent_not_enabled
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_characteristic
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_consumed_energy
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_fingertest_value
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_hygiene_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_input
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_intent
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_measurement_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_meal_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_nutrition_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_nutrition_unit
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_offered_energy
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_pain_level
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_positioning
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_product
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_property
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_quality
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_rhythm
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_time_selection
import de.daldaro.core.mobile.generated.resources.speech_ui_error_invalid_tool
import de.daldaro.core.mobile.generated.resources.speech_ui_error_is_at_rest_or_in_motion_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_duration
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_ends_at
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_measure
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_schedule
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_starts_at
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_sub_measures
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_time_frames
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_title
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measure_planning_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measurement_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_measurement_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_non_attending_participant_comment_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_note_empty
import de.daldaro.core.mobile.generated.resources.speech_ui_error_nutrition_amount_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_nutrition_amount_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_nutrition_percentage_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_nutrition_percentage_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_pulse_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_pulse_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_required_fields
import de.daldaro.core.mobile.generated.resources.speech_ui_error_rest_pain_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_rest_pain_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_second_care_giver_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_action_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_at_least_one_measure
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_at_least_one_offering
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_at_least_one_participant
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_body_regions
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_categories
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_fingertest_option
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_fixation_type
import de.daldaro.core.mobile.generated.resources.speech_ui_error_select_status
import de.daldaro.core.mobile.generated.resources.speech_ui_error_start_time_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_systolic_must_be_greater_than_diastolic
import de.daldaro.core.mobile.generated.resources.speech_ui_error_systolic_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_systolic_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_text_required
import de.daldaro.core.mobile.generated.resources.speech_ui_error_urination_amount_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_urination_amount_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_urination_fluid_type_invalid
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_area_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_area_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_depth_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_depth_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_length_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_length_not_provided
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_properties_not_set
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_width_not_in_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_error_wound_width_not_provided
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.getFormTitle
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * Shared UiText for a failed documentedAt check, built once when the file's top-level values are
 * initialized. Every branch below that checks documentedAt reuses it, and so does the
 * FocusedCharting date-time check.
 */
private val DocumentedAtInvalid = Res.string.speech_ui_error_documented_at_invalid.toUiText()
/**
 * Shared UiText for a failed comment flag, reused by every branch that checks a comment.
 */
private val CommentRequired = Res.string.speech_ui_error_comment_required.toUiText()

/**
 * Recursively flattens all subMessages to a single-level list.
 */
fun FormErrorMessage.flattenSubMessages(): FormErrorMessage {
    // Collects the flattened entries in visit order; the nested flatten function closes over it.
    // Example: a root whose sub messages are B (with child C) and D becomes a root with sub
    // messages [B, C, D], each with its own children cleared.
    val list = ArrayList<FormErrorMessage>()

    // Adds the message without its children, then its children depth-first.
    fun flatten(message: FormErrorMessage) {
        list.add(message.copy(subMessages = emptyList()))
        // Recursing after the add gives pre-order, so a parent always comes before its own
        // descendants in the result.
        message.subMessages.forEach { flatten(it) }
    }
    // Only the children are walked, so the receiver is not added to the list and keeps its own
    // title, form type and messages. An empty subMessages list gives back a copy with an empty
    // list.
    subMessages.forEach { flatten(it) }
    // toList hands out a separate read-only list instead of the mutable accumulator.
    return copy(subMessages = list.toList())
}

/**
 * Builds the error message for this validation and, through the toSubmessages helpers, for every
 * validation nested in it. Each branch fills uiMessages with one entry per failing check, in the
 * order the checks are written, and a few branches also fill subForms. The title is nameOverride
 * when given, otherwise the form type's title from namingConfig. A validation with no failing
 * checks still yields a FormErrorMessage; getErrorMessageOrNull is the variant that drops those.
 */
fun SeniorCareFormValidation.getErrorMessage(
    namingConfig: SeniorCareNamingConfig,
    nameOverride: UiText? = null,
): FormErrorMessage {
    // Declared without a value. Because it is a val read after the when, each branch, including
    // each inner when, must assign it exactly once, or the function does not compile.
    val uiMessages: List<UiText>
    // Stays empty unless a branch has nested validations. Only the MeasureGroup,
    // VitalDependentMedication and GroupOffering branches assign it.
    var subForms: List<FormErrorMessage> = emptyList()

    // There is no else branch and uiMessages must be definitely assigned, so this when has to
    // match every subtype. A new subtype needs its own branch here.
    when (this) {
        is SeniorCareFormValidation.BaseValidation -> {
            uiMessages = buildList {
                // BaseValidation has a single overall flag and no resident check, so it yields at
                // most one generic invalid-input message.
                if (!isValid) add(Res.string.speech_ui_error_invalid_input.toUiText())
            }
        }

        is SeniorCareFormValidation.SimpleVitalValidation -> {
            uiMessages = buildList {
                // Inside buildList, this is the list being built, so the select-resident text is
                // appended as the first entry whenever no resident is selected. Most branches
                // below open with the same call.
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Range and presence are separate flags, so one measurement can add both messages,
                // with the range message first.
                if (!measurement.isInRange) add(Res.string.speech_ui_error_measurement_not_in_valid_range.toUiText())
                if (!measurement.isPresentIfRequired) add(Res.string.speech_ui_error_measurement_not_provided.toUiText())
                if (!measurementType) add(Res.string.speech_ui_error_invalid_measurement_type.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.CareReportValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!categories) add(Res.string.speech_ui_error_select_categories.toUiText())
                if (!text) add(Res.string.speech_ui_error_text_required.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
            }
        }

        is SeniorCareFormValidation.AssessmentValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Any number of invalid groups collapses into one required-fields message. The
                // message does not say which groups failed.
                if (groupValidation.values.any { !it.isValid }) {
                    add(Res.string.speech_ui_error_required_fields.toUiText())
                }
                // isCreationBlocked is a positive flag, so here the message is added when the flag
                // is true, unlike the negated checks elsewhere.
                if (isCreationBlocked) {
                    add(Res.string.speech_ui_error_assessment_blocked.toUiText())
                }
            }
        }

        is SeniorCareFormValidation.BloodPressureValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Systolic and diastolic each get a range check and then a presence check. Those
                // four flags are independent, so they can add up to four messages.
                if (!systolic.isInRange) add(Res.string.speech_ui_error_systolic_not_in_valid_range.toUiText())
                if (!systolic.isPresentIfRequired) add(Res.string.speech_ui_error_systolic_not_provided.toUiText())
                if (!diastolic.isInRange) add(Res.string.speech_ui_error_diastolic_not_in_valid_range.toUiText())
                if (!diastolic.isPresentIfRequired) add(Res.string.speech_ui_error_diastolic_not_provided.toUiText())
                // The systolic-above-diastolic check is separate from the per-field checks and
                // comes after them.
                if (!systolicLargerDiastolic) add(Res.string.speech_ui_error_systolic_must_be_greater_than_diastolic.toUiText())
                if (!measurementType) add(Res.string.speech_ui_error_invalid_measurement_type.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.HygieneValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Hygiene checks the type before documentedAt, and the characteristic after it.
                // The list order follows this sequence.
                if (!hygieneType) add(Res.string.speech_ui_error_invalid_hygiene_type.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!characteristic) add(Res.string.speech_ui_error_invalid_characteristic.toUiText())
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.FluidIntakeValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // The amount range and presence flags each add their own message, before the fluid
                // type and meal type checks.
                if (!amount.isInRange) add(Res.string.speech_ui_error_fluid_amount_not_in_valid_range.toUiText())
                if (!amount.isPresentIfRequired) add(Res.string.speech_ui_error_fluid_amount_not_provided.toUiText())
                if (!fluidType) add(Res.string.speech_ui_error_fluid_intake_invalid_fluid_type.toUiText())
                if (!mealType) add(Res.string.speech_ui_error_invalid_meal_type.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.IncontinenceValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Incontinence checks only resident, product and comment, so this branch never
                // produces the documentedAt message.
                if (!product) add(Res.string.speech_ui_error_invalid_product.toUiText())
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.MeasureGroupValidation -> {
            // Copied into a local val so that the when below can smart-cast it to each action
            // outcome and read that outcome's fields.
            val validation = actionValidation
            // MeasureGroupValidation has no resident check. Its messages come only from the chosen
            // outcome and the forms nested in it.
            when (validation) {
                is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done -> {
                    uiMessages = buildList {
                        // In the Done outcome, the three flags each add their own message in this
                        // order.
                        if (!validation.isSubMeasureExclusionValid) add(Res.string.speech_ui_error_select_at_least_one_measure.toUiText())
                        if (!validation.durationExplanationPresentWhenRequired) add(Res.string.speech_ui_error_duration_explanation_required.toUiText())
                        if (!validation.isSecondCareGiverPresentWhenRequired) add(Res.string.speech_ui_error_second_care_giver_required.toUiText())
                    }
                    // durationExplanation is appended to the sub form list, and filterNotNull
                    // drops it when absent. Mapping keeps the order, so sub form errors come
                    // before the duration explanation's error, and entries without errors are
                    // dropped.
                    subForms = (validation.subForms + validation.durationExplanation)
                        .filterNotNull()
                        .toSubmessages(namingConfig = namingConfig)
                }

                is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone -> {
                    uiMessages = emptyList()
                    // NotDone reports only the errors of its remark. The nested message is titled
                    // with the configured notDoneReport name; when that name is null, the remark's
                    // own form title is used.
                    subForms = validation.remark.toSubmessages(
                        namingConfig = namingConfig,
                        nameOverride = namingConfig.forms.measure.notDoneReport?.toUiText()
                    )
                }

                is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused -> {
                    uiMessages = emptyList()
                    // Same pattern as NotDone, titled with the refusedReport name when it is
                    // configured.
                    subForms = validation.remark.toSubmessages(
                        namingConfig = namingConfig,
                        nameOverride = namingConfig.forms.measure.refusedReport?.toUiText()
                    )
                }

                is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded -> {
                    uiMessages = emptyList()
                    // Same pattern as NotDone, titled with the notNeededReport name when it is
                    // configured.
                    subForms = validation.remark.toSubmessages(
                        namingConfig = namingConfig,
                        nameOverride = namingConfig.forms.measure.notNeededReport?.toUiText()
                    )
                }

                is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.ResidentAbsent -> {
                    uiMessages = emptyList()
                    // Same pattern as NotDone, titled with the absentReport name when it is
                    // configured.
                    subForms = validation.remark.toSubmessages(
                        namingConfig = namingConfig,
                        nameOverride = namingConfig.forms.measure.absentReport?.toUiText()
                    )
                }

                is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation -> {
                    uiMessages = buildList {
                        // Here durationExplanation is a flag and not a nested validation as in
                        // Done, so a missing explanation becomes a message rather than a sub form.
                        if (!validation.durationExplanation) {
                            add(Res.string.speech_ui_error_duration_explanation_required.toUiText())
                        }
                        if (!validation.isSecondCareGiverPresentWhenRequired) add(Res.string.speech_ui_error_second_care_giver_required.toUiText())
                    }
                    // Sub form errors come before the remark's errors. Unlike the other outcomes,
                    // the remark gets no name override here, so it keeps its default form title.
                    subForms = validation.subForms.toSubmessages(namingConfig = namingConfig) +
                            validation.remark.toSubmessages(namingConfig)
                }

                is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed -> {
                    uiMessages = buildList {
                        // Only the postponement time is checked directly. The remark is handled
                        // like the other outcomes, titled with the postponementReport name when it
                        // is configured.
                        if (!validation.postponedTo) add(Res.string.speech_ui_error_invalid_time_selection.toUiText())
                    }
                    subForms = validation.remark.toSubmessages(
                        namingConfig = namingConfig,
                        nameOverride = namingConfig.forms.measure.postponementReport?.toUiText()
                    )
                }
            }
        }

        is SeniorCareFormValidation.NoteValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!text) add(Res.string.speech_ui_error_note_empty.toUiText())
            }
        }

        is SeniorCareFormValidation.NutritionValidation -> {
            // Nutrition branches on its inner validation, and each inner subtype assigns
            // uiMessages on its own. isResidentSelected is read from the outer
            // NutritionValidation.
            when (val innerValidation = validation) {
                is SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        if (!innerValidation.percentage.isInRange) add(Res.string.speech_ui_error_nutrition_percentage_not_in_valid_range.toUiText())
                        if (!innerValidation.percentage.isPresentIfRequired) add(Res.string.speech_ui_error_nutrition_percentage_not_provided.toUiText())
                        if (!innerValidation.amount.isInRange) add(Res.string.speech_ui_error_nutrition_amount_not_in_valid_range.toUiText())
                        if (!innerValidation.amount.isPresentIfRequired) add(Res.string.speech_ui_error_nutrition_amount_not_provided.toUiText())
                        if (!innerValidation.nutritionType) add(Res.string.speech_ui_error_invalid_nutrition_type.toUiText())
                        if (!innerValidation.unit) add(Res.string.speech_ui_error_invalid_nutrition_unit.toUiText())
                    }
                }

                is SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.DANNutritionValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        if (!innerValidation.amount) add(Res.string.speech_ui_error_nutrition_percentage_not_provided.toUiText())
                    }
                }

                is SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxDanNutritionValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        if (!innerValidation.amount) add(Res.string.speech_ui_error_nutrition_percentage_not_provided.toUiText())
                        if (!innerValidation.mealType) add(Res.string.speech_ui_error_invalid_meal_type.toUiText())
                        // The offered and consumed energy contents are checked through their own
                        // isValid flags, and each adds a separate message.
                        if (!innerValidation.offeredEnergyContent.isValid)
                            add(Res.string.speech_ui_error_invalid_offered_energy.toUiText())
                        if (!innerValidation.consumedEnergyContent.isValid)
                            add(Res.string.speech_ui_error_invalid_consumed_energy.toUiText())
                        if (!innerValidation.documentedAt) add(DocumentedAtInvalid)
                        if (!innerValidation.comment) add(CommentRequired)
                    }
                }

                is SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        // Both flags map to the same generic invalid-input text, so two failures
                        // add two identical entries.
                        if (!innerValidation.mealId) add(Res.string.speech_ui_error_invalid_input.toUiText())
                        if (!innerValidation.consumedPortion) add(Res.string.speech_ui_error_invalid_input.toUiText())
                    }
                }

                is SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.StandardizedNutritionValidation -> {
                    uiMessages = buildList {
                        // The standardized variant has no resident check and yields at most one
                        // generic message.
                        if (!innerValidation.isValid) add(Res.string.speech_ui_error_invalid_input.toUiText())
                    }
                }
            }
        }

        is SeniorCareFormValidation.PainFormValidation -> {
            when (val innerValidation = validation) {
                is SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        if (!innerValidation.bodyLocations) add(Res.string.speech_ui_error_body_location_not_provided.toUiText())
                        if (!innerValidation.bodyRegions) add(Res.string.speech_ui_error_body_region_not_provided.toUiText())
                        // Any number of invalid properties adds a single message, and the message
                        // does not say which properties failed.
                        if (innerValidation.invalidProperties.isNotEmpty()) add(Res.string.speech_ui_error_invalid_property.toUiText())
                        if (!innerValidation.intensity.isValid) add(Res.string.speech_ui_error_invalid_pain_level.toUiText())
                    }
                }

                is SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.DanPainValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        if (!innerValidation.isAtRestOrInMotionSelected) add(Res.string.speech_ui_error_is_at_rest_or_in_motion_not_provided.toUiText())
                        // The DAN level reuses the rest-pain range and presence texts. The
                        // at-rest-or-in-motion check comes before them.
                        if (!innerValidation.level.isInRange) add(Res.string.speech_ui_error_rest_pain_not_in_valid_range.toUiText())
                        if (!innerValidation.level.isPresentIfRequired) add(Res.string.speech_ui_error_rest_pain_not_provided.toUiText())
                        if (!innerValidation.bodyRegions) add(Res.string.speech_ui_error_body_region_not_provided.toUiText())
                    }
                }

                is SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        // A second when chooses between concrete values to check and a retryable
                        // error state. It runs after the resident check, so the resident message
                        // stays first.
                        when (innerValidation) {
                            is SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.Values -> {
                                if (!innerValidation.intensityLevel.isInRange) add(Res.string.speech_ui_error_rest_pain_not_in_valid_range.toUiText())
                                if (!innerValidation.intensityLevel.isPresentIfRequired) add(Res.string.speech_ui_error_rest_pain_not_provided.toUiText())
                                if (!innerValidation.loadCatalogId) add(Res.string.speech_ui_error_invalid_input.toUiText())
                                if (!innerValidation.qualityCatalogId) add(Res.string.speech_ui_error_invalid_input.toUiText())
                                if (!innerValidation.quantityCatalogId) add(Res.string.speech_ui_error_invalid_input.toUiText())
                            }

                            is SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.RetryableError -> {
                                // A retryable error adds one generic invalid-input entry, with no
                                // field-level detail.
                                add(Res.string.speech_ui_error_invalid_input.toUiText())
                            }
                        }
                    }
                }

                is SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.PointClickCarePainValidation -> {
                    uiMessages = buildList {
                        if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                        // PointClickCare pain checks only the level's range and presence, using
                        // the rest-pain texts.
                        if (!innerValidation.painLevel.isInRange) add(Res.string.speech_ui_error_rest_pain_not_in_valid_range.toUiText())
                        if (!innerValidation.painLevel.isPresentIfRequired) add(Res.string.speech_ui_error_rest_pain_not_provided.toUiText())
                    }
                }
            }
        }

        is SeniorCareFormValidation.FingertestFormValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // The fingertest form asks for body regions and a result option, then checks the
                // comment.
                if (!bodyRegions) add(Res.string.speech_ui_error_select_body_regions.toUiText())
                if (!result) add(Res.string.speech_ui_error_select_fingertest_option.toUiText())
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.PositioningValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!positioning) add(Res.string.speech_ui_error_invalid_positioning.toUiText())
                // This positioning-form flag maps to the invalid fingertest value text, not to the
                // select-option text that the fingertest form uses.
                if (!fingerTest) add(Res.string.speech_ui_error_invalid_fingertest_value.toUiText())
                if (!tools) add(Res.string.speech_ui_error_invalid_tool.toUiText())
                if (!bodyRegions) add(Res.string.speech_ui_error_body_region_not_provided.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.PulseValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!pulse.isInRange) add(Res.string.speech_ui_error_pulse_not_in_valid_range.toUiText())
                if (!pulse.isPresentIfRequired) add(Res.string.speech_ui_error_pulse_not_provided.toUiText())
                if (!measurementType) add(Res.string.speech_ui_error_invalid_measurement_type.toUiText())
                // Quality and rhythm are checked after the pulse value and the measurement type,
                // and each adds its own message.
                if (!quality) add(Res.string.speech_ui_error_invalid_quality.toUiText())
                if (!rhythm) add(Res.string.speech_ui_error_invalid_rhythm.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.UrinationValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Urination checks the fluid type before the amount, so the fluid type message
                // comes ahead of any amount messages.
                if (!fluidType) add(Res.string.speech_ui_error_urination_fluid_type_invalid.toUiText())
                if (!amount.isInRange) add(Res.string.speech_ui_error_urination_amount_not_in_valid_range.toUiText())
                if (!amount.isPresentIfRequired) add(Res.string.speech_ui_error_urination_amount_not_provided.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.WoundDevelopmentValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Each wound dimension gets a range check and then a presence check, in the order
                // depth, length, width, area. The dimension checks alone can add up to eight
                // messages.
                if (!depth.isInRange) add(Res.string.speech_ui_error_wound_depth_not_in_valid_range.toUiText())
                if (!depth.isPresentIfRequired) add(Res.string.speech_ui_error_wound_depth_not_provided.toUiText())
                if (!length.isInRange) add(Res.string.speech_ui_error_wound_length_not_in_valid_range.toUiText())
                if (!length.isPresentIfRequired) add(Res.string.speech_ui_error_wound_length_not_provided.toUiText())
                if (!width.isInRange) add(Res.string.speech_ui_error_wound_width_not_in_valid_range.toUiText())
                if (!width.isPresentIfRequired) add(Res.string.speech_ui_error_wound_width_not_provided.toUiText())
                if (!area.isInRange) add(Res.string.speech_ui_error_wound_area_not_in_valid_range.toUiText())
                if (!area.isPresentIfRequired) add(Res.string.speech_ui_error_wound_area_not_provided.toUiText())
                if (!properties) add(Res.string.speech_ui_error_wound_properties_not_set.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.VitalDependentMedicationValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!dosage) add(Res.string.speech_ui_error_dosage_not_provided.toUiText())
            }
            // Blood sugar errors become one nested message titled by its own form type. Nothing is
            // added when the blood sugar validation is null or has no errors.
            subForms = bloodSugarValidation.toSubmessages(namingConfig)
        }

        is SeniorCareFormValidation.SimpleIntentValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!intent) add(Res.string.speech_ui_error_invalid_intent.toUiText())
                // The intent flag and the enabled flag are checked separately, and each adds its
                // own message.
                if (!isEnabled) add(Res.string.speech_ui_error_intent_not_enabled.toUiText())
            }
        }

        is SeniorCareFormValidation.GroupOfferingValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Participants and offerings come first, then the two comment requirements for
                // non-attending and additional participants.
                if (!participants) add(Res.string.speech_ui_error_select_at_least_one_participant.toUiText())
                if (!offerings) add(Res.string.speech_ui_error_select_at_least_one_offering.toUiText())
                if (!commentsOfNotAttendingParticipants) add(Res.string.speech_ui_error_non_attending_participant_comment_required.toUiText())
                if (!commentsOfAdditionalParticipants) add(Res.string.speech_ui_error_additional_participant_comment_required.toUiText())
            }
            // The group report's errors become one nested message, or none when the report is null
            // or has no errors.
            subForms = groupReport.toSubmessages(namingConfig)
        }

        is SeniorCareFormValidation.FixationValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!fixationType) add(Res.string.speech_ui_error_select_fixation_type.toUiText())
                if (!actionType) add(Res.string.speech_ui_error_select_action_type.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.AbsenceValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // The start time, end time and status checks each add their own text, followed by
                // the shared documentedAt message.
                if (!startsAt) add(Res.string.speech_ui_error_start_time_required.toUiText())
                if (!endsAt) add(Res.string.speech_ui_error_end_time_required.toUiText())
                if (!status) add(Res.string.speech_ui_error_select_status.toUiText())
                if (!documentedAt) add(DocumentedAtInvalid)
            }
        }

        is SeniorCareFormValidation.MedifoxDanExcretionValidation -> {
            // Only the resident check applies, so this branch yields either the select-resident
            // message or nothing.
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
            }
        }

        is SeniorCareFormValidation.WoundCreationValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // All five flags share the generic invalid-input text. The messages cannot tell
                // which field failed, and one entry is added per failing flag.
                if (!woundType) add(Res.string.speech_ui_error_invalid_input.toUiText())
                if (!acquiredInLocation) add(Res.string.speech_ui_error_invalid_input.toUiText())
                if (!influencingFactor) add(Res.string.speech_ui_error_invalid_input.toUiText())
                if (!limitation) add(Res.string.speech_ui_error_invalid_input.toUiText())
                if (!location) add(Res.string.speech_ui_error_invalid_input.toUiText())
            }
        }

        is SeniorCareFormValidation.AdlGGValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                if (!documentedAt) add(DocumentedAtInvalid)
                if (!comment) add(CommentRequired)
            }
        }

        is SeniorCareFormValidation.NewPlannedMeasureValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // Each planning field adds its own text, in the order measure, title, description,
                // type, start, end, schedule and time frames.
                if (!measureId) add(Res.string.speech_ui_error_measure_planning_measure.toUiText())
                if (!title) add(Res.string.speech_ui_error_measure_planning_title.toUiText())
                if (!description) add(Res.string.speech_ui_error_description.toUiText())
                if (!planningType) add(Res.string.speech_ui_error_measure_planning_type.toUiText())
                if (!startsAt) add(Res.string.speech_ui_error_measure_planning_starts_at.toUiText())
                if (!endsAt) add(Res.string.speech_ui_error_measure_planning_ends_at.toUiText())
                if (!schedule) add(Res.string.speech_ui_error_measure_planning_schedule.toUiText())
                if (!timeFrameIds) add(Res.string.speech_ui_error_measure_planning_time_frames.toUiText())

                // The details add one more check depending on their kind: duration for standard
                // measures, sub measures for complex ones. Null details add nothing.
                when (val details = details) {
                    is SeniorCareFormValidation.NewPlannedMeasureValidation.Details.Standard -> {
                        if (!details.duration) add(Res.string.speech_ui_error_measure_planning_duration.toUiText())
                    }
                    is SeniorCareFormValidation.NewPlannedMeasureValidation.Details.Complex -> {
                        if (!details.subMeasureIds) add(Res.string.speech_ui_error_measure_planning_sub_measures.toUiText())
                    }
                    null -> Unit
                }
            }
        }

        is SeniorCareFormValidation.FocusedChartingValidation -> {
            uiMessages = buildList {
                if (!isResidentSelected) Res.string.addSpeechErrorMessage(this)
                // An invalid target type reuses the generic required-fields text, and an invalid
                // date-time reuses the shared documentedAt text.
                if (!isTargetTypeValid) add(Res.string.speech_ui_error_required_fields.toUiText())
                if (!isDateTimeValid) add(DocumentedAtInvalid)
            }
        }
    }

    // nameOverride takes precedence over the form type title. Sub messages are passed as the
    // nested tree, not flattened.
    return FormErrorMessage(
        formType = formType,
        title = nameOverride ?: formType.getFormTitle(namingConfig),
        messages = uiMessages,
        subMessages = subForms
    )
}

/**
 * Returns null when the built message reports isEmpty, so callers can skip forms without errors.
 * The toSubmessages helpers rely on this to drop nested validations that have no errors.
 */
fun SeniorCareFormValidation.getErrorMessageOrNull(
    namingConfig: SeniorCareNamingConfig,
    nameOverride: UiText? = null,
) = getErrorMessage(namingConfig, nameOverride).takeIf { !it.isEmpty }

/**
 * Maps an optional measure remark to nested messages. Null gives none, a care report remark is
 * validated as a form titled with nameOverride, and a plain comment remark never yields a nested
 * message.
 */
private fun SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation?.toSubmessages(
    namingConfig: SeniorCareNamingConfig,
    nameOverride: UiText? = null,
): List<FormErrorMessage> {
    // Local copy so that the when can smart-cast the nullable receiver to each remark kind.
    val validation = this

    return when (validation) {
        null -> emptyList()
        is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation.CareReport -> {
            validation.careReport.toSubmessages(
                namingConfig = namingConfig,
                nameOverride = nameOverride
            )
        }
        is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation.Comment -> {
            emptyList()
        }
    }
}

/**
 * Wraps a single optional nested validation. Null and error-free validations both give an empty
 * list; otherwise the list has exactly one element.
 */
private fun SeniorCareFormValidation?.toSubmessages(
    namingConfig: SeniorCareNamingConfig,
    nameOverride: UiText? = null,
): List<FormErrorMessage> {
    if (this == null) return emptyList()
    return listOfNotNull(getErrorMessageOrNull(namingConfig = namingConfig, nameOverride = nameOverride))
}

/**
 * Maps each nested validation in order and drops those without errors. No name override is passed,
 * so each keeps its form type's title.
 */
private fun List<SeniorCareFormValidation>.toSubmessages(
    namingConfig: SeniorCareNamingConfig,
): List<FormErrorMessage> {
    return mapNotNull { validation ->
        validation.getErrorMessageOrNull(namingConfig = namingConfig)
    }
}

/** Adds the "select a resident" message to [errorMessages]. */
private fun Res.string.addSpeechErrorMessage(errorMessages: MutableList<UiText>) {
    // Appends at the current end of the list. Every caller makes this call before any other add in
    // its buildList, so when present the select-resident text is the first entry.
    errorMessages.add(speech_ui_error_select_resident.toUiText())
}
