package de.daldaro.core.mobile.generated.resources

import org.jetbrains.compose.resources.StringResource

/**
 * Each resource object is built on first read and then cached, so loading this file creates none
 * of the entries up front. The default lazy mode is synchronized, so concurrent first reads run
 * the initializer only once. If the initializer throws, nothing is cached and the next read calls
 * it again.
 */
private val speech_ui_error_systolic_must_be_greater_than_diastolic by lazy { init_speech_ui_error_systolic_must_be_greater_than_diastolic() }

/**
 * The public extension and the private value can share a name because only the extension has a
 * receiver. The getter never uses that receiver; it only places the name under Res.string, so
 * callers write Res.string followed by the key. Renaming one side without the other breaks the
 * getter.
 */
public val Res.string.speech_ui_error_systolic_must_be_greater_than_diastolic: StringResource
  get() = speech_ui_error_systolic_must_be_greater_than_diastolic

/**
 * Entries are kept in alphabetical key order, so a new key belongs at its sorted position rather
 * than at the end.
 */
private val speech_ui_error_systolic_not_in_valid_range by lazy { init_speech_ui_error_systolic_not_in_valid_range() }

public val Res.string.speech_ui_error_systolic_not_in_valid_range: StringResource
  get() = speech_ui_error_systolic_not_in_valid_range

private val speech_ui_error_systolic_not_provided by lazy { init_speech_ui_error_systolic_not_provided() }

public val Res.string.speech_ui_error_systolic_not_provided: StringResource
  get() = speech_ui_error_systolic_not_provided

private val speech_ui_error_text_required by lazy { init_speech_ui_error_text_required() }

public val Res.string.speech_ui_error_text_required: StringResource
  get() = speech_ui_error_text_required

private val speech_ui_error_urination_amount_not_in_valid_range by lazy { init_speech_ui_error_urination_amount_not_in_valid_range() }

public val Res.string.speech_ui_error_urination_amount_not_in_valid_range: StringResource
  get() = speech_ui_error_urination_amount_not_in_valid_range

private val speech_ui_error_urination_amount_not_provided by lazy { init_speech_ui_error_urination_amount_not_provided() }

public val Res.string.speech_ui_error_urination_amount_not_provided: StringResource
  get() = speech_ui_error_urination_amount_not_provided

private val speech_ui_error_urination_fluid_type_invalid by lazy { init_speech_ui_error_urination_fluid_type_invalid() }

public val Res.string.speech_ui_error_urination_fluid_type_invalid: StringResource
  get() = speech_ui_error_urination_fluid_type_invalid

private val speech_ui_error_wound_area_not_in_valid_range by lazy { init_speech_ui_error_wound_area_not_in_valid_range() }

public val Res.string.speech_ui_error_wound_area_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_area_not_in_valid_range

private val speech_ui_error_wound_area_not_provided by lazy { init_speech_ui_error_wound_area_not_provided() }

public val Res.string.speech_ui_error_wound_area_not_provided: StringResource
  get() = speech_ui_error_wound_area_not_provided

private val speech_ui_error_wound_depth_not_in_valid_range by lazy { init_speech_ui_error_wound_depth_not_in_valid_range() }

public val Res.string.speech_ui_error_wound_depth_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_depth_not_in_valid_range

private val speech_ui_error_wound_depth_not_provided by lazy { init_speech_ui_error_wound_depth_not_provided() }

public val Res.string.speech_ui_error_wound_depth_not_provided: StringResource
  get() = speech_ui_error_wound_depth_not_provided

private val speech_ui_error_wound_length_not_in_valid_range by lazy { init_speech_ui_error_wound_length_not_in_valid_range() }

public val Res.string.speech_ui_error_wound_length_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_length_not_in_valid_range

private val speech_ui_error_wound_length_not_provided by lazy { init_speech_ui_error_wound_length_not_provided() }

public val Res.string.speech_ui_error_wound_length_not_provided: StringResource
  get() = speech_ui_error_wound_length_not_provided

private val speech_ui_error_wound_properties_not_set by lazy { init_speech_ui_error_wound_properties_not_set() }

public val Res.string.speech_ui_error_wound_properties_not_set: StringResource
  get() = speech_ui_error_wound_properties_not_set

private val speech_ui_error_wound_width_not_in_valid_range by lazy { init_speech_ui_error_wound_width_not_in_valid_range() }

public val Res.string.speech_ui_error_wound_width_not_in_valid_range: StringResource
  get() = speech_ui_error_wound_width_not_in_valid_range

private val speech_ui_error_wound_width_not_provided by lazy { init_speech_ui_error_wound_width_not_provided() }

public val Res.string.speech_ui_error_wound_width_not_provided: StringResource
  get() = speech_ui_error_wound_width_not_provided

private val speech_ui_fill_manually_button_label by lazy { init_speech_ui_fill_manually_button_label() }

public val Res.string.speech_ui_fill_manually_button_label: StringResource
  get() = speech_ui_fill_manually_button_label

private val speech_ui_formcard_assessment_document_as_care_report by lazy { init_speech_ui_formcard_assessment_document_as_care_report() }

public val Res.string.speech_ui_formcard_assessment_document_as_care_report: StringResource
  get() = speech_ui_formcard_assessment_document_as_care_report

private val speech_ui_formcard_assessment_filling_failed by lazy { init_speech_ui_formcard_assessment_filling_failed() }

public val Res.string.speech_ui_formcard_assessment_filling_failed: StringResource
  get() = speech_ui_formcard_assessment_filling_failed

/**
 * Offline failure has its own key instead of a flag on the general failure text. Callers must
 * choose between the two entries themselves.
 */
private val speech_ui_formcard_assessment_filling_failed_offline by lazy { init_speech_ui_formcard_assessment_filling_failed_offline() }

public val Res.string.speech_ui_formcard_assessment_filling_failed_offline: StringResource
  get() = speech_ui_formcard_assessment_filling_failed_offline

private val speech_ui_formcard_assessment_finish_assessment by lazy { init_speech_ui_formcard_assessment_finish_assessment() }

public val Res.string.speech_ui_formcard_assessment_finish_assessment: StringResource
  get() = speech_ui_formcard_assessment_finish_assessment

private val speech_ui_formcard_assessment_pending_assessment_warning by lazy { init_speech_ui_formcard_assessment_pending_assessment_warning() }

public val Res.string.speech_ui_formcard_assessment_pending_assessment_warning: StringResource
  get() = speech_ui_formcard_assessment_pending_assessment_warning

private val speech_ui_formcard_body_weight_bmi_height_text by lazy { init_speech_ui_formcard_body_weight_bmi_height_text() }

public val Res.string.speech_ui_formcard_body_weight_bmi_height_text: StringResource
  get() = speech_ui_formcard_body_weight_bmi_height_text

private val speech_ui_formcard_body_weight_no_height_provided_for_bmi by lazy { init_speech_ui_formcard_body_weight_no_height_provided_for_bmi() }

public val Res.string.speech_ui_formcard_body_weight_no_height_provided_for_bmi: StringResource
  get() = speech_ui_formcard_body_weight_no_height_provided_for_bmi

private val speech_ui_formcard_care_report_add_assessment_label by lazy { init_speech_ui_formcard_care_report_add_assessment_label() }

public val Res.string.speech_ui_formcard_care_report_add_assessment_label: StringResource
  get() = speech_ui_formcard_care_report_add_assessment_label

private val speech_ui_formcard_care_report_add_category_content_description by lazy { init_speech_ui_formcard_care_report_add_category_content_description() }

public val Res.string.speech_ui_formcard_care_report_add_category_content_description: StringResource
  get() = speech_ui_formcard_care_report_add_category_content_description

private val speech_ui_formcard_care_report_add_category_label by lazy { init_speech_ui_formcard_care_report_add_category_label() }

public val Res.string.speech_ui_formcard_care_report_add_category_label: StringResource
  get() = speech_ui_formcard_care_report_add_category_label

private val speech_ui_formcard_care_report_edit_category_content_description by lazy { init_speech_ui_formcard_care_report_edit_category_content_description() }

public val Res.string.speech_ui_formcard_care_report_edit_category_content_description: StringResource
  get() = speech_ui_formcard_care_report_edit_category_content_description

private val speech_ui_formcard_care_report_input_placeholder by lazy { init_speech_ui_formcard_care_report_input_placeholder() }

public val Res.string.speech_ui_formcard_care_report_input_placeholder: StringResource
  get() = speech_ui_formcard_care_report_input_placeholder

private val speech_ui_formcard_care_report_remove_category_content_description by lazy { init_speech_ui_formcard_care_report_remove_category_content_description() }

public val Res.string.speech_ui_formcard_care_report_remove_category_content_description: StringResource
  get() = speech_ui_formcard_care_report_remove_category_content_description

private val speech_ui_formcard_care_report_select_category by lazy { init_speech_ui_formcard_care_report_select_category() }

public val Res.string.speech_ui_formcard_care_report_select_category: StringResource
  get() = speech_ui_formcard_care_report_select_category

private val speech_ui_formcard_group_offering_add_report_label by lazy { init_speech_ui_formcard_group_offering_add_report_label() }

public val Res.string.speech_ui_formcard_group_offering_add_report_label: StringResource
  get() = speech_ui_formcard_group_offering_add_report_label

private val speech_ui_formcard_group_offering_add_residents_label by lazy { init_speech_ui_formcard_group_offering_add_residents_label() }

public val Res.string.speech_ui_formcard_group_offering_add_residents_label: StringResource
  get() = speech_ui_formcard_group_offering_add_residents_label

private val speech_ui_formcard_group_offering_filling_failed by lazy { init_speech_ui_formcard_group_offering_filling_failed() }

public val Res.string.speech_ui_formcard_group_offering_filling_failed: StringResource
  get() = speech_ui_formcard_group_offering_filling_failed

/**
 * This follows the same split as the assessment entries: one key for a general failure and a
 * separate key for the offline case.
 */
private val speech_ui_formcard_group_offering_filling_failed_offline by lazy { init_speech_ui_formcard_group_offering_filling_failed_offline() }

public val Res.string.speech_ui_formcard_group_offering_filling_failed_offline: StringResource
  get() = speech_ui_formcard_group_offering_filling_failed_offline

private val speech_ui_formcard_group_offering_individual_report_label by lazy { init_speech_ui_formcard_group_offering_individual_report_label() }

public val Res.string.speech_ui_formcard_group_offering_individual_report_label: StringResource
  get() = speech_ui_formcard_group_offering_individual_report_label

private val speech_ui_formcard_group_offering_residents_label by lazy { init_speech_ui_formcard_group_offering_residents_label() }

public val Res.string.speech_ui_formcard_group_offering_residents_label: StringResource
  get() = speech_ui_formcard_group_offering_residents_label

private val speech_ui_formcard_intent_slot_label by lazy { init_speech_ui_formcard_intent_slot_label() }

public val Res.string.speech_ui_formcard_intent_slot_label: StringResource
  get() = speech_ui_formcard_intent_slot_label

private val speech_ui_formcard_measure_planning_description_placeholder by lazy { init_speech_ui_formcard_measure_planning_description_placeholder() }

public val Res.string.speech_ui_formcard_measure_planning_description_placeholder: StringResource
  get() = speech_ui_formcard_measure_planning_description_placeholder

/**
 * From here on, each getter forwards on every read to the value with the identical name. Keep both
 * names in step when a key is renamed.
 */
public val Res.string.speech_ui_formcard_measure_planning_type_as_needed: StringResource
  get() = speech_ui_formcard_measure_planning_type_as_needed

public val Res.string.speech_ui_formcard_measure_planning_type_planned: StringResource
  get() = speech_ui_formcard_measure_planning_type_planned

public val Res.string.speech_ui_formcard_measure_planning_type_routine: StringResource
  get() = speech_ui_formcard_measure_planning_type_routine

public val Res.string.speech_ui_formcard_measure_schedule_daily: StringResource
  get() = speech_ui_formcard_measure_schedule_daily

public val Res.string.speech_ui_formcard_measure_schedule_monthly_first: StringResource
  get() = speech_ui_formcard_measure_schedule_monthly_first

public val Res.string.speech_ui_formcard_measure_schedule_monthly_first_mo: StringResource
  get() = speech_ui_formcard_measure_schedule_monthly_first_mo

public val Res.string.speech_ui_formcard_measure_schedule_weekly_mo_we_fr: StringResource
  get() = speech_ui_formcard_measure_schedule_weekly_mo_we_fr

public val Res.string.speech_ui_formcard_measures_action_modal_title: StringResource
  get() = speech_ui_formcard_measures_action_modal_title

public val Res.string.speech_ui_formcard_measures_ad_hoc: StringResource
  get() = speech_ui_formcard_measures_ad_hoc

public val Res.string.speech_ui_formcard_measures_document_x_minutes_early: StringResource
  get() = speech_ui_formcard_measures_document_x_minutes_early
