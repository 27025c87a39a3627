/*
 * Turns hospital form validation results into display-ready error messages for the speech UI.
 * getErrorMessage picks a branch by validation type and collects one UiText per failed check,
 * titled by nameOverride or the form type's configured name. Forms that hold nested forms (measure
 * groups and vital-dependent medication) build sub-messages by running the same conversion on each
 * nested validation through toSubmessages and getErrorMessageOrNull, so valid nested forms drop
 * out. That recursion can nest sub-messages to any depth, and flattenSubMessages collapses the
 * resulting tree into one level under the root.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import de.daldaro.core.mobile.generated.resources.*
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.getFormTitle
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig

/**
 * Collapses the sub-message tree into a single list in depth-first, parent-before-child order,
 * keeping the root's own messages. Example: root R with subMessages [A (with [A1, A2]), B] becomes
 * R with subMessages [A, A1, A2, B], each entry having no subMessages of its own.
 */
fun HospitalFormErrorMessage.flattenSubMessages(): HospitalFormErrorMessage {
    // Appends the node before recursing into its children, which gives the pre-order sequence.
    fun flatten(rt: MutableList<HospitalFormErrorMessage>, hospitalFormErrorMessage: HospitalFormErrorMessage) {
        // Children are cleared on the copy so the flattened list holds no nested levels and no
        // message appears twice.
        rt.add(hospitalFormErrorMessage.copy(subMessages = emptyList()))
        hospitalFormErrorMessage.subMessages.forEach { flatten(rt, it) }
    }

    val rt = mutableListOf<HospitalFormErrorMessage>()
    // Starts from the root's children only; the root itself is not added to the list, it is
    // returned as the container.
    subMessages.forEach { flatten(rt, it) }
    return copy(
        subMessages = rt.toList(),
    )
}

/**
 * Shared UiText values, created once and reused by every branch that reports an invalid
 * documentation time or a missing required comment.
 */
private val DocumentedAtInvalid = Res.string.speech_ui_error_documented_at_invalid.toUiText()
private val CommentRequired = Res.string.speech_ui_error_comment_required.toUiText()
/**
 * Maps each validation type to its message list; the order of the checks inside a branch is the
 * order in which the messages are shown. Most branches fall through to the shared wrapper at the
 * end, which sets no sub-messages; the measure group and vital-dependent medication branches
 * return early so they can attach nested results.
 */
fun HospitalFormValidation.getErrorMessage(
    namingConfig: HospitalNamingConfig,
    nameOverride: UiText? = null,
): HospitalFormErrorMessage {
    // The boolean fields checked below are used as "is valid" flags: a false value adds the
    // matching message, so a fully valid form yields an empty message list.
    return when (this) {
        is HospitalFormValidation.BaseValidation -> buildList {
            // The base validation carries only one overall flag, so it can produce at most one
            // generic invalid-input message.
            if (!isValid) {
                add(Res.string.speech_ui_error_invalid_input.toUiText())
            }
        }

        is HospitalFormValidation.SimpleVitalValidation -> buildList {
            if (!isPatientSelected) {
                // Inside buildList, this is the list being built, so the helper appends the
                // select-resident message directly to it; this message comes first in every branch
                // that checks the patient.
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            // Range and presence are checked separately, so one measurement can add both messages
            // at once.
            if (!measurement.isInRange) {
                add(Res.string.speech_ui_error_measurement_not_in_valid_range.toUiText())
            }
            if (!measurement.isPresentIfRequired) {
                add(Res.string.speech_ui_error_measurement_not_provided.toUiText())
            }
            if (!measurementType) {
                add(Res.string.speech_ui_error_invalid_measurement_type.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.CareReportValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!categories) {
                add(Res.string.speech_ui_error_select_categories.toUiText())
            }
            if (!text) {
                add(Res.string.speech_ui_error_text_required.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
        }

        is HospitalFormValidation.AssessmentValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            // Reports a single required-fields message no matter how many groups are invalid, not
            // one per group.
            if (groupValidation.values.any { !it.isValid }) {
                add(Res.string.speech_ui_error_required_fields.toUiText())
            }
            // Unlike the other flags, isCreationBlocked is true when there is a problem, so it is
            // not negated.
            if (isCreationBlocked) {
                add(Res.string.speech_ui_error_assessment_blocked.toUiText())
            }
        }

        is HospitalFormValidation.BloodPressureValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!systolic.isInRange) {
                add(Res.string.speech_ui_error_systolic_not_in_valid_range.toUiText())
            }
            if (!systolic.isPresentIfRequired) {
                add(Res.string.speech_ui_error_systolic_not_provided.toUiText())
            }
            if (!diastolic.isInRange) {
                add(Res.string.speech_ui_error_diastolic_not_in_valid_range.toUiText())
            }
            if (!diastolic.isPresentIfRequired) {
                add(Res.string.speech_ui_error_diastolic_not_provided.toUiText())
            }
            // Added in addition to any range or presence messages for the two values, so one
            // reading can produce several blood pressure errors.
            if (!systolicLargerDiastolic) {
                add(Res.string.speech_ui_error_systolic_must_be_greater_than_diastolic.toUiText())
            }
            if (!measurementType) {
                add(Res.string.speech_ui_error_invalid_measurement_type.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.HygieneValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!hygieneType) {
                add(Res.string.speech_ui_error_invalid_hygiene_type.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!characteristic) {
                add(Res.string.speech_ui_error_invalid_characteristic.toUiText())
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.FluidIntakeValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!amount.isInRange) {
                add(Res.string.speech_ui_error_fluid_amount_not_in_valid_range.toUiText())
            }
            if (!amount.isPresentIfRequired) {
                add(Res.string.speech_ui_error_fluid_amount_not_provided.toUiText())
            }
            if (!fluidType) {
                add(Res.string.speech_ui_error_fluid_intake_invalid_fluid_type.toUiText())
            }
            if (!mealType) {
                add(Res.string.speech_ui_error_invalid_meal_type.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.IncontinenceValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!product) {
                add(Res.string.speech_ui_error_invalid_product.toUiText())
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.VomitingValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!amount.isInRange) {
                add(Res.string.speech_ui_error_fluid_amount_not_in_valid_range.toUiText())
            }
            if (!amount.isPresentIfRequired) {
                add(Res.string.speech_ui_error_fluid_amount_not_provided.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
        }

        is HospitalFormValidation.DefecationValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            // Amount is optional for defecation; when it is null, both amount checks are skipped
            // rather than reported.
            amount?.let { amount->
                if (!amount.isInRange) {
                    add(Res.string.speech_ui_error_amount_not_in_valid_range.toUiText())
                }
                if (!amount.isPresentIfRequired) {
                    add(Res.string.speech_ui_error_amount_not_provided.toUiText())
                }
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
        }

        is HospitalFormValidation.BloodLossValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!amount.isInRange) {
                add(Res.string.speech_ui_error_fluid_amount_not_in_valid_range.toUiText())
            }
            if (!amount.isPresentIfRequired) {
                add(Res.string.speech_ui_error_fluid_amount_not_provided.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
        }

        is HospitalFormValidation.MeasureGroupValidation -> when (val action = actionValidation) {
            is HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Done -> buildList {
                // Only a completed measure action checks the sub-measure selection; the other
                // action states below report no messages of their own.
                if (!action.isSubMeasureExclusionValid) {
                    add(Res.string.speech_ui_error_select_at_least_one_measure.toUiText())
                }
            }.let {
                // Returns directly so that this branch bypasses the shared wrapper at the end,
                // which would discard the nested sub-form results.
                return HospitalFormErrorMessage(
                    formType = formType,
                    title = nameOverride ?: formType.getFormTitle(naming = namingConfig),
                    messages = it,
                    subMessages = action.subForms.toSubmessages(namingConfig = namingConfig),
                )
            }

            is HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone ->
                // currently, there are no validations needed
                emptyList<UiText>().let {
                    // A measure not done ignores any nested forms entirely: its message has no
                    // messages and no sub-messages, so getErrorMessageOrNull treats it as valid
                    // only if isEmpty reports it empty.
                    return HospitalFormErrorMessage(
                        formType = formType,
                        title = nameOverride ?: formType.getFormTitle(naming = namingConfig),
                        messages = it,
                        subMessages = emptyList(),
                    )
                }

            is HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation ->
                // currently, there are no validations needed
                emptyList<UiText>().let {
                    // For a deviation, both the sub-forms and the care report are validated, and
                    // only the ones that still have errors become sub-messages.
                    return HospitalFormErrorMessage(
                        formType = formType,
                        title = nameOverride ?: formType.getFormTitle(naming = namingConfig),
                        messages = it,
                        subMessages = (action.subForms + action.careReport).toSubmessages(namingConfig = namingConfig),
                    )
                }

            is HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed -> buildList {
                // A postponed action checks only the postpone time itself, and its nested care
                // report goes through the single-value overload, which yields no sub-message when
                // the report is null or valid.
                if (!action.postponedTo) {
                    add(Res.string.speech_ui_error_invalid_time_selection.toUiText())
                }
            }.let {
                return HospitalFormErrorMessage(
                    formType = formType,
                    title = nameOverride ?: formType.getFormTitle(naming = namingConfig),
                    messages = it,
                    subMessages = (action.careReport).toSubmessages(namingConfig = namingConfig),
                )
            }
        }

        is HospitalFormValidation.NoteValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!text) {
                add(Res.string.speech_ui_error_note_empty.toUiText())
            }
        }

        is HospitalFormValidation.FingertestFormValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!bodyRegions) {
                add(Res.string.speech_ui_error_select_body_regions.toUiText())
            }
            if (!result) {
                add(Res.string.speech_ui_error_select_fingertest_option.toUiText())
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.PositioningValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!positioning) {
                add(Res.string.speech_ui_error_invalid_positioning.toUiText())
            }
            if (!fingerTest) {
                add(Res.string.speech_ui_error_invalid_fingertest_value.toUiText())
            }
            if (!tools) {
                add(Res.string.speech_ui_error_invalid_tool.toUiText())
            }
            if (!bodyRegions) {
                add(Res.string.speech_ui_error_body_region_not_provided.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.PulseValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!pulse.isInRange) {
                add(Res.string.speech_ui_error_pulse_not_in_valid_range.toUiText())
            }
            if (!pulse.isPresentIfRequired) {
                add(Res.string.speech_ui_error_pulse_not_provided.toUiText())
            }
            if (!measurementType) {
                add(Res.string.speech_ui_error_invalid_measurement_type.toUiText())
            }
            if (!quality) {
                add(Res.string.speech_ui_error_invalid_quality.toUiText())
            }
            if (!rhythm) {
                add(Res.string.speech_ui_error_invalid_rhythm.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.UrinationValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!fluidType) {
                add(Res.string.speech_ui_error_urination_fluid_type_invalid.toUiText())
            }
            if (!amount.isInRange) {
                add(Res.string.speech_ui_error_urination_amount_not_in_valid_range.toUiText())
            }
            if (!amount.isPresentIfRequired) {
                add(Res.string.speech_ui_error_urination_amount_not_provided.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.WoundDevelopmentValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!depth.isInRange) {
                add(Res.string.speech_ui_error_wound_depth_not_in_valid_range.toUiText())
            }
            if (!depth.isPresentIfRequired) {
                add(Res.string.speech_ui_error_wound_depth_not_provided.toUiText())
            }
            if (!length.isInRange) {
                add(Res.string.speech_ui_error_wound_length_not_in_valid_range.toUiText())
            }
            if (!length.isPresentIfRequired) {
                add(Res.string.speech_ui_error_wound_length_not_provided.toUiText())
            }
            if (!width.isInRange) {
                add(Res.string.speech_ui_error_wound_width_not_in_valid_range.toUiText())
            }
            if (!width.isPresentIfRequired) {
                add(Res.string.speech_ui_error_wound_width_not_provided.toUiText())
            }
            if (!area.isInRange) {
                add(Res.string.speech_ui_error_wound_area_not_in_valid_range.toUiText())
            }
            if (!area.isPresentIfRequired) {
                add(Res.string.speech_ui_error_wound_area_not_provided.toUiText())
            }
            if (!properties) {
                add(Res.string.speech_ui_error_wound_properties_not_set.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.VitalDependentMedicationValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!dosage) {
                add(Res.string.speech_ui_error_dosage_not_provided.toUiText())
            }
        }.let {
            // Returns early for the same reason as the measure group branch: the nested blood
            // sugar validation becomes at most one sub-message.
            return HospitalFormErrorMessage(
                formType = formType,
                title = nameOverride ?: formType.getFormTitle(naming = namingConfig),
                messages = it,
                subMessages = bloodSugarValidation.toSubmessages(namingConfig = namingConfig),
            )
        }

        is HospitalFormValidation.SimpleIntentValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!intent) {
                add(Res.string.speech_ui_error_invalid_intent.toUiText())
            }
            // Intent validity and enablement are reported separately, so an invalid intent that is
            // also disabled yields both messages.
            if (!isEnabled) {
                add(Res.string.speech_ui_error_intent_not_enabled.toUiText())
            }
        }

        is HospitalFormValidation.FixationValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!fixationType) {
                add(Res.string.speech_ui_error_select_fixation_type.toUiText())
            }
            if (!actionType) {
                add(Res.string.speech_ui_error_select_action_type.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
            if (!comment) {
                add(CommentRequired)
            }
        }

        is HospitalFormValidation.AbsenceValidation -> buildList {
            if (!isPatientSelected) {
                MiscHelpers.addSpeechErrorMessage(Res.string, this)
            }
            if (!startsAt) {
                add(Res.string.speech_ui_error_start_time_required.toUiText())
            }
            if (!endsAt) {
                add(Res.string.speech_ui_error_end_time_required.toUiText())
            }
            if (!status) {
                add(Res.string.speech_ui_error_select_status.toUiText())
            }
            if (!documentedAt) {
                add(DocumentedAtInvalid)
            }
        }

    }.let {
        // Shared wrapper for every branch that did not return early; filterIsInstance keeps only
        // UiText entries, and sub-messages are always empty here.
        HospitalFormErrorMessage(
            formType = formType,
            title = nameOverride ?: formType.getFormTitle(naming = namingConfig),
            messages = it.filterIsInstance<UiText>(),
            subMessages = emptyList(),
        )
    }
}

/**
 * Returns null when the built message reports itself empty via isEmpty, letting callers skip forms
 * that have nothing to show.
 */
fun HospitalFormValidation.getErrorMessageOrNull(
    namingConfig: HospitalNamingConfig,
    nameOverride: UiText? = null,
): HospitalFormErrorMessage? {
    return getErrorMessage(namingConfig = namingConfig, nameOverride = nameOverride).let {
        it.takeIf { !it.isEmpty }
    }
}

/**
 * Converts nested validations into sub-messages, dropping those with no errors. Nested calls pass
 * no nameOverride, so each nested title always comes from its own form type and naming config.
 */
private fun List<HospitalFormValidation>.toSubmessages(
    namingConfig: HospitalNamingConfig,
): List<HospitalFormErrorMessage> {
    return mapNotNull { it.getErrorMessageOrNull(namingConfig) }
}

/**
 * Single-value overload for an optional nested validation: null or error-free input gives an empty
 * list, otherwise a one-element list.
 */
private fun HospitalFormValidation?.toSubmessages(
    namingConfig: HospitalNamingConfig,
): List<HospitalFormErrorMessage> {
    return if (this == null) {
        emptyList()
    } else {
        // Goes through getErrorMessageOrNull, so a nested measure group or medication validation
        // brings its own sub-messages, which is what makes the tree arbitrarily deep.
        getErrorMessageOrNull(namingConfig)?.let { listOf(it) } ?: emptyList()
    }
}

/**
 * Holds the shared helper used by every branch that checks patient selection, so the
 * select-resident message comes from one place.
 */
private object MiscHelpers {
    /** Adds the "select a resident" message to [errorMessages]. */
    fun addSpeechErrorMessage(res: Res.string, errorMessages: MutableList<UiText>) {
        errorMessages.add(res.speech_ui_error_select_resident.toUiText())
    }
}
